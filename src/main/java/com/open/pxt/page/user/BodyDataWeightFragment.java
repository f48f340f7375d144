/*
 * Collects a weight by reusing the age step's layout. initView relabels its prefix, suffix and
 * value views and gives the ruler a weight range. The ruler's end callback stores the rounded
 * value in the weight field and shows it, and getParams reports the field under "weight". Views
 * are cached in viewCache and cleared on view destruction and when the fragment reports ready.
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

public final class BodyDataWeightFragment extends BaseFragment implements ExtraParamsProvider {
    /**
     * Maps view ids to views found under the fragment's root; it is created on the first lookup.
     */
    public HashMap viewCache;
    /**
     * The default is 100.0, the value the label shows, until the ruler sets this field.
     */
    public float weight = 100.0f;

    /**
     * A cache hit returns directly. A miss searches getView() and caches the result, and the
     * method returns null while no view exists.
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
        // Views from the destroyed hierarchy are dropped here.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Map<String, Float> getParams() {
        // The float is boxed into a one-entry map keyed "weight".
        Float f = this.weight;
        return MapsKt.mapOf(new Pair<>("weight", f));
    }

    /**
     * Uses the age layout; initView rewrites its labels so it reads as a weight step.
     */
    public BodyDataWeightFragment() {
        super(R.layout.fragment_body_data_age);
    }

    @Override
    public void onFragmentReady() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Sets the value label to "100.0", then gives the ruler max 100, min 5 and first scale 20.0.
     * Every lookup is used unchecked, so the root view must exist.
     */
    @Override
    public void initView(View view) {
        TextView textView = (TextView) findCachedView(ViewIds.prefixAge);
        textView.setText("体重");
        TextView suffixView = (TextView) findCachedView(ViewIds.suffixAge);
        suffixView.setText("斤");
        TextView valueView = (TextView) findCachedView(ViewIds.tvAge);
        valueView.setText("100.0");
        ((RulerView) findCachedView(ViewIds.rulerView)).setMaxScale(100);
        ((RulerView) findCachedView(ViewIds.rulerView)).setMinScale(5);
        ((RulerView) findCachedView(ViewIds.rulerView)).setFirstScale(20.0f);
        ((RulerView) findCachedView(R.id.rulerView)).setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onEndResult(String s) {
                // The reported value follows the label the ruler sets.
                if (s != null) weight = MathKt.roundToInt(Double.parseDouble(s));
                // Worked example: "98.7" rounds to 99, the field becomes 99.0 and the label shows
                // "99".
                TextView textView = (TextView) BodyDataWeightFragment.this.findCachedView(ViewIds.tvAge);
                if (textView != null) {
                    // A null string leaves the field unchanged but writes "null" into the label.
                    textView.setText(String.valueOf(s != null ? Integer.valueOf(MathKt.roundToInt(Double.parseDouble(s))) : null));
                }
            }

            // Only the end of a drag updates state.
            @Override
            public void onScrollResult(String s) {}
        });
    }
}
