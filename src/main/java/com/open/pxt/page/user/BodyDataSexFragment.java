/*
 * Records which of two image buttons the user tapped as a sex code for the body-data form, "0" by
 * default. Each button gets a SexSetter carrying its option index and this fragment. The setter
 * writes "0" or "1" into the public sex field, and getParams reports it under "sex". Views are
 * cached in viewCache and cleared on view destruction and when the fragment reports ready.
 */
package com.open.pxt.page.user;

import app.component.ViewIds;
import android.view.View;
import android.widget.ImageView;

import kotlin.Pair;

import com.open.pxt.R;
import com.open.pxt.base.page.BaseFragment;

import app.page.user.ExtraParamsProvider;
import app.ext.AppExtKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.Map;

public final class BodyDataSexFragment extends BaseFragment implements ExtraParamsProvider {
    public HashMap viewCache;
    /**
     * Public so SexSetter can write it directly; it holds the code sent under "sex".
     */
    public String sex = "0";

    /**
     * A cache miss searches getView(), and the method returns null while the fragment has no view.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views from the hierarchy that was just destroyed.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Map<String, String> getParams() {
        String str = this.sex;
        return MapsKt.mapOf(new Pair<>("sex", str));
    }

    /**
     * Uses its own layout, which holds the two buttons initView wires.
     */
    public BodyDataSexFragment() {
        super(R.layout.fragment_body_data_sex);
    }

    @Override
    public void onFragmentReady() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Option 0 goes to btMan and option 1 to btWoMan. A tap only changes the field and updates no
     * view here, so the selection is visible only through getParams.
     */
    @Override
    public void initView(View view) {
        ImageView imageView = (ImageView) findCachedView(ViewIds.btMan);
        AppExtKt.setOnClick(imageView, null, new SexSetter(0, this));
        ImageView imageView2 = (ImageView) findCachedView(ViewIds.btWoMan);
        AppExtKt.setOnClick(imageView2, null, new SexSetter(1, this));
    }
}
