/*
 * Collects an age for a body-data form. A ruler widget lets the user pick a value, and its
 * end-of-drag callback rounds the picked string into the age field and mirrors it in a text label.
 * getParams then hands that field out under the key "age". Looked-up views are kept in viewCache,
 * which is emptied when the view is destroyed and when the fragment reports ready, so a recreated
 * view is searched again instead of reusing stale references.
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

/**
 * Implements ExtraParamsProvider so the current age can be read as a one-entry map at any time,
 * including before the ruler has been touched.
 */
public final class BodyDataAgeFragment extends BaseFragment implements ExtraParamsProvider {
    public HashMap viewCache;
    public int age = 18;

    /**
     * Returns the cached view for viewId, or finds it under getView() and caches it. While the
     * fragment has no view it returns null and caches nothing. A null lookup is stored too, but
     * get then yields null again, so the next call repeats findViewById.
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
        // The cache is cleared after the base teardown, because the cached views belong to the
        // view hierarchy being destroyed.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Reports the field value, which starts at 18; the ruler listener updates it with the label.
     */
    @Override
    public Map<String, Integer> getParams() {
        Integer num = this.age;
        return MapsKt.mapOf(new Pair<>("age", num));
    }

    /**
     * The layout supplies the ruler and the value label that initView and the listener look up.
     */
    public BodyDataAgeFragment() {
        super(R.layout.fragment_body_data_age);
    }

    @Override
    public void onFragmentReady() {
        // Clearing here drops any views cached before the fragment became ready, so later lookups
        // resolve against the current root.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Sets the ruler's max 30, min 3 and first scale 3.6, then attaches the listener. Each cast
     * call assumes findCachedView found the view; if no root view exists it returns null and the
     * first call throws.
     */
    @Override
    public void initView(View view) {
        ((RulerView) findCachedView(ViewIds.rulerView)).setMaxScale(30);
        ((RulerView) findCachedView(ViewIds.rulerView)).setMinScale(3);
        ((RulerView) findCachedView(ViewIds.rulerView)).setFirstScale(3.6f);
        ((RulerView) findCachedView(R.id.rulerView)).setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onEndResult(String s) {
                // The reported value follows the label the ruler sets.
                if (s != null) age = MathKt.roundToInt(Double.parseDouble(s));
                // Worked example: the ruler reports "18.6", which parses to 18.6 and rounds to 19,
                // so both age and the label become 19.
                TextView textView = (TextView) BodyDataAgeFragment.this.findCachedView(ViewIds.tvAge);
                if (textView != null) {
                    // The ruler value is parsed as a double and rounded before display;
                    // a null string shows as "null".
                    textView.setText(String.valueOf(s != null ? Integer.valueOf(MathKt.roundToInt(Double.parseDouble(s))) : null));
                }
            }

            // Intermediate scroll positions are ignored; only the end result changes state.
            @Override
            public void onScrollResult(String s) {}
        });
    }
}
