/*
 * Lists the permissions the user denied and offers one button that runs a callback and closes the
 * dialog. The constructor takes the denied permission strings, the button label and the callback;
 * initView attaches a lazily created PermissionTipAdapter to the RecyclerView and binds the button
 * to ConfirmAction; initData builds one SettingEntity row per recognised permission and gives the
 * list to the adapter. Each row's granted flag is read from the system at the moment initData
 * runs.
 */
package com.open.pxt.widget;

import app.component.ViewIds;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.base.widget.BaseDialogFragment;
import com.open.pxt.datasource.entity.SettingEntity;

import app.history.ui.PermissionTipAdapter;
import app.main.core.support.PermissionAdapterProvider;

import androidx.core.content.ContextCompat;
import app.ext.AppExtKt;

import java.util.ArrayList;
import java.util.HashMap;

public final class PermissionTipDialog extends BaseDialogFragment {
    public HashMap viewCache;
    public final String[] denyPermissions;
    public final String btnText;
    public final Function0<Unit> callback;
    /**
     * Created on the first getValue, so initView and initData share one adapter instance.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(PermissionAdapterProvider.INSTANCE);

    public PermissionTipDialog(String[] denyPermissions, String btnText, Function0 callback, int defaults) {
        super(R.layout.dialog_permission_tip);
        // Bit 2 of defaults replaces btnText with "" before the null check: defaults = 2 gives an
        // empty label whatever was passed, while defaults = 0 keeps btnText.
        btnText = (defaults & 2) != 0 ? "" : btnText;
        Intrinsics.checkNotNullParameter(denyPermissions, "denyPermissions");
        Intrinsics.checkNotNullParameter(btnText, "btnText");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.denyPermissions = denyPermissions;
        this.btnText = btnText;
        this.callback = callback;
    }

    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvPermission);
        // Throws if rvPermission is missing, so initView needs the inflated layout.
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvPermission");
        recyclerView.setAdapter((PermissionTipAdapter) adapter$delegate.getValue());
        Button button = (MaterialButton) findCachedView(ViewIds.btSubmit);
        Intrinsics.checkNotNullExpressionValue(button, "btSubmit");
        button.setText(btnText);
        Button submitButton = (MaterialButton) findCachedView(ViewIds.btSubmit);
        Intrinsics.checkNotNullExpressionValue(submitButton, "btSubmit");
        AppExtKt.setOnClick(submitButton, null, PermissionTipDialog.this.new ConfirmAction());
    }

    private final class ConfirmAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            // On every tap the callback runs first and the dialog is dismissed after it.
            callback.invoke();
            dismiss();
            return Unit.INSTANCE;
        }

        ConfirmAction() {
            super(0);
        }
    }

    @Override
    public void initData() {
        // Rows come out in a fixed order, storage, phone state, coarse location, body sensors,
        // whatever the order of denyPermissions; e.g. {BODY_SENSORS, WRITE_EXTERNAL_STORAGE} gives
        // a storage row then a sensor row. Other permission strings are ignored, and an array with
        // none of the four submits an empty list.
        ArrayList list = new ArrayList();
        if (ArraysKt.contains(denyPermissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // requireActivity throws when the dialog is not attached, so initData must run while
            // it is.
            FragmentActivity activity = requireActivity();
            int granted = 1;
            for (String permission : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}) {
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a held permission, so
                // granted stays 1 only if it is held now and becomes 0 otherwise.
                if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    granted = 0;
                    break;
                }
            }
            Integer valueOf = Integer.valueOf(R.drawable.ic_permission_storage);
            list.add(new SettingEntity(valueOf, "", Integer.valueOf(granted), "", null, false));
        }
        if (ArraysKt.contains(denyPermissions, "android.permission.READ_PHONE_STATE")) {
            FragmentActivity activity = requireActivity();
            int granted = 1;
            for (String permission : new String[]{"android.permission.READ_PHONE_STATE"}) {
                if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    granted = 0;
                    break;
                }
            }
            Integer valueOf = Integer.valueOf(R.drawable.ic_permission_phone_state);
            list.add(new SettingEntity(valueOf, "", Integer.valueOf(granted), "", null, false));
        }
        if (ArraysKt.contains(denyPermissions, "android.permission.ACCESS_COARSE_LOCATION")) {
            FragmentActivity activity = requireActivity();
            int granted = 1;
            for (String permission : new String[]{"android.permission.ACCESS_COARSE_LOCATION"}) {
                if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    granted = 0;
                    break;
                }
            }
            Integer valueOf = Integer.valueOf(R.drawable.ic_permission_location);
            list.add(new SettingEntity(valueOf, "", Integer.valueOf(granted), "用于精确步数计算", null, false));
        }
        if (ArraysKt.contains(denyPermissions, "android.permission.BODY_SENSORS")) {
            FragmentActivity activity = requireActivity();
            int granted = 1;
            for (String permission : new String[]{"android.permission.BODY_SENSORS"}) {
                if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    granted = 0;
                    break;
                }
            }
            list.add(new SettingEntity(Integer.valueOf(R.drawable.ic_permission_sensor), "", Integer.valueOf(granted), "允许后才能获得您的今日步数", null, false));
        }
        ((PermissionTipAdapter) adapter$delegate.getValue()).submitList(list);
    }

    // Looks up a view of the dialog by id and caches it until the view is destroyed.
    public View findCachedView(int viewId) {
        HashMap hashMap;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        hashMap = this.viewCache;
        View view = (View) hashMap.get(viewId);
        if (view == null) {
            // Returns null without caching while the view does not exist; a null lookup result is
            // stored but still reads as a miss, so the next call searches again.
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            hashMap.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Emptied so views from the destroyed hierarchy are not handed out for a new one.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

}
