/*
 * A no-argument Kotlin function object that MyFriendActivity attaches to its buttons as a click
 * handler. The mode given at construction picks the action. Mode 0 shares the current user's
 * invite code as text. Mode 1 shows the activity's lazily built share QR-code dialog through its
 * support fragment manager.
 */
package com.open.pxt.page.user;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.base.widget.BaseDialogFragment;
import com.open.pxt.datasource.entity.UserInfoEntity;
import com.open.pxt.widget.ShareQrCodeDialog;

import app.state.AppState;
import app.ext.AppExtKt;

public final class FriendActionHandler extends Lambda<Unit> implements Function0<Unit> {

    public final int mode;
    public final Object owner;

    public FriendActionHandler(int mode, Object owner) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0:{
                // The owner is always expected to be a MyFriendActivity.
                MyFriendActivity activity = (MyFriendActivity) owner;
                UserInfoEntity userInfo = (UserInfoEntity) AppState.getUserInfoLiveData().getValue();

                // Falls back to an empty string when no user info is loaded yet or its invite code
                // is null, so shareText always receives a non-null string.
                String inviteCode = "";
                if (userInfo != null) {
                    inviteCode = userInfo.getInviteCode();
                    if (inviteCode == null) {
                        inviteCode = "";
                    }
                }
                AppExtKt.shareText(activity, inviteCode);
                break;
            }
            case 1:{
                MyFriendActivity activity = (MyFriendActivity) owner;
                // This is the same lazily created dialog instance whose QR content handleAsync
                // sets when the invite link arrives.
                BaseDialogFragment baseDialogFragment = (ShareQrCodeDialog) activity.shareDialog.getValue();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                baseDialogFragment.showSafely(supportFragmentManager);
                break;
            }
            // Any mode other than 0 or 1 ends in a NullPointerException from throwing null.
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
