/*
 * Collects a height by reusing the age step's layout. initView relabels its prefix, suffix and
 * value views and gives the ruler a height range. The ruler's end callback stores the picked value
 * in the height field and shows it, and getParams reports that field under "height". Views are
 * cached in viewCache, which is cleared on view destruction and when the fragment reports ready.
 */
package com.open.pxt.page.user;

import app.component.ViewIds;
import kotlin.math.MathKt;

import android.view.View;
import android.widget.TextView;

import kotlin.Pair;

import com.lsp.RulerView;
import com.open.pxt.R;
import com.open.pxt.base.page.BaseFragment;

import app.page.user.ExtraParamsProvider;
import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.Map;

public final class BodyDataHeightFragment extends BaseFragment implements ExtraParamsProvider {
    public HashMap viewCache;
    /**
     * Float field, but every ruler update stores a rounded whole number, so after the first pick
     * it holds values such as 172.0.
     */
    public float height = 170.0f;

    /**
     * Same lookup as the other body-data steps: a cache hit returns directly, a miss searches
     * getView() and returns null when there is no view.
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
        // Cached views belong to the destroyed hierarchy, so they are dropped after the base
        // teardown.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Sent under the key "height"; the value is the field, 170.0 until the ruler listener writes
     * it.
     */
    @Override
    public Map<String, Float> getParams() {
        Float f = this.height;
        return MapsKt.mapOf(new Pair<>("height", f));
    }

    /**
     * Uses the age layout; initView rewrites its labels so it reads as a height step.
     */
    public BodyDataHeightFragment() {
        super(R.layout.fragment_body_data_age);
    }

    @Override
    public void onFragmentReady() {
        // Clearing here forces later lookups to search the current root.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The value label starts as "170.0" to match the field default, and the ruler is set to max
     * 60, min 20 and first scale 34.0. Each lookup result is used without a null check, so this
     * needs the view to exist.
     */
    @Override
    public void initView(View view) {
        TextView textView = (TextView) findCachedView(ViewIds.prefixAge);
        textView.setText("身高");
        TextView suffixView = (TextView) findCachedView(ViewIds.suffixAge);
        suffixView.setText("厘米");
        TextView valueView = (TextView) findCachedView(ViewIds.tvAge);
        valueView.setText("170.0");
        ((RulerView) findCachedView(ViewIds.rulerView)).setMaxScale(60);
        ((RulerView) findCachedView(ViewIds.rulerView)).setMinScale(20);
        ((RulerView) findCachedView(ViewIds.rulerView)).setFirstScale(34.0f);
        ((RulerView) findCachedView(R.id.rulerView)).setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onEndResult(String s) {
                // The reported value follows the label the ruler sets.
                if (s != null) height = MathKt.roundToInt(Double.parseDouble(s));
                // Worked example: "172.4" rounds to 172, the field becomes 172.0 and the label
                // shows "172", unlike the initial "170.0".
                TextView textView = (TextView) BodyDataHeightFragment.this.findCachedView(ViewIds.tvAge);
                if (textView != null) {
                    // A null string skips the field update but still writes "null" into the label.
                    textView.setText(String.valueOf(s != null ? Integer.valueOf(MathKt.roundToInt(Double.parseDouble(s))) : null));
                }
            }

            // Scroll positions in mid-drag are ignored.
            @Override
            public void onScrollResult(String s) {}
        });
    }
}
