// Part of the Pangle ad SDK stand-in (not an SDK class): the placeholder ad view and the main
// thread every callback runs on.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class PlaceholderAd
{
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** How long a splash or video placeholder runs. */
    static final long DURATION_MS = 3000;

    /** A grey box with the word "AD"; onShow runs once, when it is first attached to a window. */
    static TextView view(Context context, final Runnable onShow)
    {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
        {
            @Override
            public void onViewAttachedToWindow(View v)
            {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v)
            {
            }
        });
        return view;
    }

    /** Covers the activity with a placeholder for DURATION_MS, then removes it and runs onEnd. */
    static void play(Activity activity, Runnable onShow, final Runnable onEnd)
    {
        final ViewGroup root = activity.findViewById(android.R.id.content);
        final View view = view(activity, onShow);
        root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MAIN.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                root.removeView(view);
                onEnd.run();
            }
        }, DURATION_MS);
    }
}
