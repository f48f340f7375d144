/*
 * Friend list screen backed by UserVm, with buttons for sharing an invite. onPrepare wires the
 * friends RecyclerView to a lazily created adapter and attaches FriendActionHandler to the copy
 * and send-invite buttons. onPageReady shows the invite code, then asks the view model for the
 * friend list and the invite QR code. The two result states from getLiveDataList are what the base
 * class is given. handleAsync reacts to event 1001 by putting the invite link into the share
 * dialog, and to event 7 by toggling the empty-state views and submitting the friend list. Every
 * view lookup goes through a per-activity cache.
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
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.UserInfoEntity;
import com.open.pxt.vm.UserVm;
import com.open.pxt.widget.ShareQrCodeDialog;

import app.history.ui.FriendAdapter;
import app.lifecycle.state.ResultLiveData;
import app.state.AppState;
import app.ext.AppExtKt;

import java.util.HashMap;
import java.util.List;

/**
 * @des	我的好友
 */
@Route(path = "/app/user/myFriend")
public final class MyFriendActivity extends Hilt_MyFriendActivity<UserVm> {

    /**
     * Maps view ids to views already found; it is created on the first call to findCachedViewById.
     */
    public HashMap viewCache;
    public final Lazy friendAdapter = CoroutineUtils.lazy(FriendAdapterFactory.INSTANCE);
    public final Lazy shareDialog = CoroutineUtils.lazy(ShareDialogFactory.INSTANCE);
    /**
     * Evaluated on first read, so getViewModel is called then rather than while the activity is
     * being constructed.
     */
    public final Lazy sources = CoroutineUtils.lazy(() -> CollectionsKt.listOf(
            getViewModel().getFriendsState(), getViewModel().getInviteQrCodeState()));
    /**
     * Holds the last invite link received as event 1001; it stays null until then.
     */
    public String inviteLink;

    public MyFriendActivity() {
        super(R.layout.activity_user_invite_friend);
    }

    @Override
    public List<ResultLiveData<?>> getLiveDataList() {
        return (List) sources.getValue();
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        RecyclerView rv = (RecyclerView) findCachedViewById(ViewIds.rvFriends);
        rv.setAdapter((FriendAdapter) friendAdapter.getValue());

        MaterialButton btCopy = (MaterialButton) findCachedViewById(ViewIds.btCopy);
        // Mode 0 shares the invite code as text; mode 1 shows the QR share dialog.
        AppExtKt.setOnClick(btCopy, null, new FriendActionHandler(0, this));

        MaterialButton btSendInvite = (MaterialButton) findCachedViewById(ViewIds.btSendInvite);
        AppExtKt.setOnClick(btSendInvite, null, new FriendActionHandler(1, this));
    }

    @Override
    public void onPageReady() {
        UserInfoEntity userInfo = (UserInfoEntity) AppState.getUserInfoLiveData().getValue();
        // With no user info loaded, tvInviteCode keeps its layout text. A null invite code shows
        // just the label.
        if (userInfo != null) {
            TextView tvInviteCode = (TextView) findCachedViewById(ViewIds.tvInviteCode);
            StringBuilder sb = new StringBuilder();
            sb.append("我的邀请码：");

            String inviteCode = userInfo.getInviteCode();
            if (inviteCode == null) {
                inviteCode = "";
            }
            sb.append(inviteCode);
            tvInviteCode.setText(sb.toString());
        }

        UserVm viewModel = getViewModel();
        viewModel.getFriendsList();
        viewModel.getInviteQrCode();
    }

    /**
     * Returns the view for id and calls findViewById only on a cache miss. A null result is stored
     * as well, but because get then returns null again, the lookup is retried on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        // The same purple fills both the status bar and the toolbar, and the navigation icon and
        // title are turned white to stand out against it.
        int color = Color.parseColor("#7E48FF");

        Window win = getWindow();
        win.setStatusBarColor(color);

        Toolbar toolbar = getToolbarView();
        toolbar.setBackgroundColor(color);
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setTintList(ColorStateList.valueOf(Color.WHITE));
        }
        getTitleView().setTextColor(Color.WHITE);
    }

    @Override
    public Object handleAsync(int event, Object message, Continuation continuation) {
        switch (event) {
            case 1001:
                // Event 1001 carries the invite link string. It is kept in inviteLink and set as
                // the QR content of the shared dialog, and reading shareDialog here builds the
                // dialog if it does not exist yet.
                String result = (String) message;
                inviteLink = result;
                ShareQrCodeDialog dialog = (ShareQrCodeDialog) shareDialog.getValue();
                dialog.setQrCodeContent(inviteLink);
                break;
            case 7:
                List friends = (List) message;
                ImageView ivEmpty = (ImageView) findCachedViewById(ViewIds.ivEmpty);
                // A null or empty list shows the empty image and text and hides the list;
                // otherwise the reverse. tvEmpty and the list both follow ivEmpty's visibility, so
                // the three always agree.
                boolean isEmpty = friends == null || friends.isEmpty();
                ivEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

                TextView tvEmpty = (TextView) findCachedViewById(ViewIds.tvEmpty);
                tvEmpty.setVisibility(ivEmpty.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

                RecyclerView list = (RecyclerView) findCachedViewById(ViewIds.rvFriends);
                list.setVisibility(ivEmpty.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                ((FriendAdapter) friendAdapter.getValue()).submitList(friends);
                break;
        }
        return Unit.INSTANCE;
    }
}
