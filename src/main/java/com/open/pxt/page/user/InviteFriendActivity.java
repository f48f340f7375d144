/*
 * Shows the signed-in user's invite code, the friends they invited and a shareable invite QR code.
 * onPrepare wires the list adapter and both buttons. onPageReady fills in the code label and asks
 * UserVm for the friend list and the QR code. The results arrive in handleAsync, which switches
 * the empty state, feeds the adapter and loads the QR text into a single reused dialog.
 */
package com.open.pxt.page.user;

import app.component.ViewIds;
import app.runtime.android.util.CoroutineUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.AppExtKt;
import app.history.ui.FriendAdapter;
import app.lifecycle.state.ResultLiveData;
import app.state.AppState;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.UserInfoEntity;
import com.open.pxt.vm.UserVm;
import com.open.pxt.widget.ShareQrCodeDialog;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

/**
 * ARouter opens this page by this path, so any change must match the callers that navigate to it.
 */
@Route(path = "/app/user/inviteFriend")
public final class InviteFriendActivity extends Hilt_InviteFriendActivity<UserVm> {
    /**
     * Built on first use and shared. onPrepare attaches it to rvFriends, and handleAsync submits
     * each new friend list to the same instance.
     */
    public final Lazy friendAdapter = CoroutineUtils.lazy(new Function0<FriendAdapter>() {
        @Override
        public final FriendAdapter invoke() {
            return new FriendAdapter();
        }
    });
    /**
     * Holds the latest QR text from code 1001. It stays null until that result arrives.
     */
    public String qrContent;
    /**
     * One dialog for the life of the activity. handleAsync pushes new QR content into it whether
     * or not it is showing, so the send button always opens it with the latest content received.
     */
    public final Lazy qrDialog = CoroutineUtils.lazy(new Function0<ShareQrCodeDialog>() {
        @Override
        public final ShareQrCodeDialog invoke() {
            return new ShareQrCodeDialog(null, 1);
        }
    });
    /**
     * The two states whose results come back through handleAsync. Building the list lazily means
     * the view model is read on the first getLiveDataList call rather than while fields are
     * initialized.
     */
    public final Lazy liveDataSources = CoroutineUtils.lazy(new Function0<List<ResultLiveData<?>>>() {
        @Override
        public final List<ResultLiveData<?>> invoke() {
            return CollectionsKt.listOf(new ResultLiveData<?>[]{((UserVm) InviteFriendActivity.this.getViewModel()).getFriendsState(),
                    ((UserVm) InviteFriendActivity.this.getViewModel()).getInviteQrCodeState()});
        }
    });
    public HashMap cachedViews;

    public InviteFriendActivity() {
        super(R.layout.activity_user_invite_friend);
    }

    /**
     * Memoizes findViewById per id, and the map is created on the first call. A null lookup is
     * stored but reads back as null, so a missing view is looked up again on every call.
     */
    @Override
    public View findCachedView(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this.cachedViews.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The status bar and toolbar get the same color so the top of the screen reads as one
        // band.
        int parseColor = Color.parseColor("#7E48FF");
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        window.setStatusBarColor(parseColor);
        Toolbar toolbarView = getToolbarView();
        toolbarView.setBackgroundColor(parseColor);
        Drawable navigationIcon = toolbarView.getNavigationIcon();
        if (navigationIcon != null) {
            // -1 is 0xFFFFFFFF, opaque white. It tints the back arrow and, below, the title
            // to contrast with the purple bar.
            navigationIcon.setTintList(ColorStateList.valueOf(-1));
        }
        getTitleView().setTextColor(-1);
    }

    @Override
    public List<ResultLiveData<?>> getLiveDataList() {
        return (List) this.liveDataSources.getValue();
    }

    // Code 7 delivers the friend list, 1001 the invite QR code content.
    @Override
    public Object handleAsync(int what, Object payload, Continuation continuation) {
        // Friend list result: set the empty image first, because the empty text and the list both
        // derive their state from it.
        if (what == 7) {
            List list = (List) payload;
            ImageView imageView = (ImageView) findCachedView(ViewIds.ivEmpty);
            Intrinsics.checkNotNullExpressionValue(imageView, "ivEmpty");
            boolean emptyShown = true;
            // 0 is VISIBLE and 8 is GONE. An empty or null list gives ivEmpty VISIBLE, then
            // tvEmpty VISIBLE and rvFriends GONE. A list of three friends gives the reverse.
            imageView.setVisibility(list == null || list.isEmpty() ? 0 : 8);
            TextView textView = (TextView) findCachedView(ViewIds.tvEmpty);
            Intrinsics.checkNotNullExpressionValue(textView, "tvEmpty");
            ImageView imageView2 = (ImageView) findCachedView(ViewIds.ivEmpty);
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivEmpty");
            textView.setVisibility(imageView2.getVisibility() == 0 ? 0 : 8);
            RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvFriends);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvFriends");
            ImageView imageView3 = (ImageView) findCachedView(ViewIds.ivEmpty);
            Intrinsics.checkNotNullExpressionValue(imageView3, "ivEmpty");
            if (imageView3.getVisibility() != 0) {
                emptyShown = false;
            }
            recyclerView.setVisibility(emptyShown ? 8 : 0);
            ((FriendAdapter) this.friendAdapter.getValue()).submitList(list);
        } else if (what == 1001) {
            // QR result: keep the text and hand it to the dialog at once.
            String qrText = (String) payload;
            this.qrContent = qrText;
            ((ShareQrCodeDialog) this.qrDialog.getValue()).setQrCodeContent(qrText);
        }
        // Any other code is ignored and only Unit is returned.
        return Unit.INSTANCE;
    }

    @Override
    public void onPageReady() {
        // The label is filled only when a user is loaded. A user without an invite code shows the
        // prefix with nothing after it.
        UserInfoEntity currentUser = AppState.INSTANCE.getUserInfoLiveData().getValue();
        if (currentUser != null) {
            TextView textView = (TextView) findCachedView(ViewIds.tvInviteCode);
            Intrinsics.checkNotNullExpressionValue(textView, "tvInviteCode");
            StringBuilder sb = new StringBuilder();
            // Fixed Chinese label prefix placed before the invite code.
            sb.append("我的邀请码：");
            String inviteCode = currentUser.getInviteCode();
            if (inviteCode == null) {
                inviteCode = "";
            }
            sb.append(inviteCode);
            textView.setText(sb.toString());
        }
        ((UserVm) getVm()).getFriendsList();
        ((UserVm) getVm()).getInviteQrCode();
    }

    @Override
    public void onPrepare(Bundle bundle) {
        // The adapter is attached here, before any data is requested, so the first submitList in
        // handleAsync has a list to fill.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvFriends);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvFriends");
        recyclerView.setAdapter((FriendAdapter) this.friendAdapter.getValue());
        MaterialButton materialButton = (MaterialButton) findCachedView(ViewIds.btCopy);
        Intrinsics.checkNotNullExpressionValue(materialButton, "btCopy");
        // The user is read at click time, not when the button is set up. A missing user or code
        // shares an empty string.
        AppExtKt.setOnClick(materialButton, null, new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                UserInfoEntity currentUser = AppState.INSTANCE.getUserInfoLiveData().getValue();
                String inviteCode = currentUser != null ? currentUser.getInviteCode() : null;
                AppExtKt.shareText(InviteFriendActivity.this, inviteCode != null ? inviteCode : "");
                return Unit.INSTANCE;
            }
        });
        MaterialButton materialButton2 = (MaterialButton) findCachedView(ViewIds.btSendInvite);
        Intrinsics.checkNotNullExpressionValue(materialButton2, "btSendInvite");
        // If no QR result has arrived yet, setQrCodeContent has not been called on the dialog
        // before it is shown.
        AppExtKt.setOnClick(materialButton2, null, new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                ShareQrCodeDialog shareQrCodeDialog = (ShareQrCodeDialog) InviteFriendActivity.this.qrDialog.getValue();
                FragmentManager supportFragmentManager = InviteFriendActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                shareQrCodeDialog.showSafely(supportFragmentManager);
                return Unit.INSTANCE;
            }
        });
    }
}
