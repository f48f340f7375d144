package com.open.pxt.widget;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import b0.c;
import b0.k;
import b0.q.b.a;
import b0.q.c.h;
import b0.q.c.i;

import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.base.widget.BaseDialogFragment;
import com.open.pxt.datasource.entity.SettingEntity;

import app.history.ui.PermissionTipAdapter;
import app.main.core.support.PermissionAdapterProvider;

import d.l.a.a.u1.f;

import java.util.ArrayList;
import java.util.HashMap;

public final class PermissionTipDialog extends BaseDialogFragment {
    public HashMap viewCache;
    public final String[] denyPermissions;
    public final String btnText;
    public final a<k> callback;
    public final c adapter$delegate = d.r.a.v.a.f0(PermissionAdapterProvider.INSTANCE);

    public PermissionTipDialog(String[] denyPermissions, String btnText, a callback, int defaults) {
        super(R.layout.dialog_permission_tip);
        btnText = (defaults & 2) != 0 ? "" : btnText;
        h.e(denyPermissions, "denyPermissions");
        h.e(btnText, "btnText");
        h.e(callback, "callback");
        this.denyPermissions = denyPermissions;
        this.btnText = btnText;
        this.callback = callback;
    }

    @Override
    public void initView(View view) {
        h.e(view, "view");
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rvPermission);
        h.d(recyclerView, "rvPermission");
        recyclerView.setAdapter((PermissionTipAdapter) adapter$delegate.getValue());
        Button button = (MaterialButton) findCachedView(R.id.btSubmit);
        h.d(button, "btSubmit");
        button.setText(btnText);
        Button button2 = (MaterialButton) findCachedView(R.id.btSubmit);
        h.d(button2, "btSubmit");
        f.u0(button2, null, PermissionTipDialog.this.new ConfirmAction(), 1);
    }

    private final class ConfirmAction extends i implements a<k> {
        @Override
        public k a() {
            callback.a();
            B0(false, false);
            return k.a;
        }

        ConfirmAction() {
            super(0);
        }
    }

    @Override
    public void initData() {
        ArrayList list = new ArrayList();
        if (d.r.a.v.a.s(denyPermissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            FragmentActivity activity = o0();
            int granted = 1;
            for (String permission : new String[]{""}) {
                if (y.j.f.a.a(activity, permission) != 0) {
                    granted = 0;
                    break;
                }
            }
            Integer valueOf = Integer.valueOf(R.drawable.ic_permission_storage);
            list.add(new SettingEntity(valueOf, "", Integer.valueOf(granted), "", null, false, 48, null));
        }
        if (d.r.a.v.a.s(denyPermissions, "android.permission.READ_PHONE_STATE")) {
            FragmentActivity activity = o0();
            int granted = 1;
            for (String permission : new String[]{""}) {
                if (y.j.f.a.a(activity, permission) != 0) {
                    granted = 0;
                    break;
                }
            }
            Integer valueOf = Integer.valueOf(R.drawable.ic_permission_phone_state);
            list.add(new SettingEntity(valueOf, "", Integer.valueOf(granted), "", null, false, 48, null));
        }
        if (d.r.a.v.a.s(denyPermissions, "android.permission.ACCESS_COARSE_LOCATION")) {
            FragmentActivity activity = o0();
            int granted = 1;
            for (String permission : new String[]{""}) {
                if (y.j.f.a.a(activity, permission) != 0) {
                    granted = 0;
                    break;
                }
            }
            Integer valueOf = Integer.valueOf(R.drawable.ic_permission_location);
            list.add(new SettingEntity(valueOf, "", Integer.valueOf(granted), "用于精确步数计算", null, false, 48, null));
        }
        if (d.r.a.v.a.s(denyPermissions, "android.permission.BODY_SENSORS")) {
            FragmentActivity activity = o0();
            int granted = 1;
            for (String permission : new String[]{""}) {
                if (y.j.f.a.a(activity, permission) != 0) {
                    granted = 0;
                    break;
                }
            }
            list.add(new SettingEntity(Integer.valueOf(R.drawable.ic_permission_sensor), "", Integer.valueOf(granted), "允许后才能获得您的今日步数", null, false, 48, null));
        }
        ((PermissionTipAdapter) adapter$delegate.getValue()).submitList(list);
    }

    // Looks up a view of the dialog by id and caches it until the view is destroyed.
    public View findCachedView(int i2) {
        HashMap hashMap;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        hashMap = this.viewCache;
        View view = (View) hashMap.get(i2);
        if (view == null) {
            View view2 = this.E;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            hashMap.put(i2, view);
        }
        return view;
    }

    @Override
    public void U() {
        super.U();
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
