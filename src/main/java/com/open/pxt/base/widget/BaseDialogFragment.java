/*
 * Base for dialog fragments. It inflates the layout id given to its constructor, then calls
 * initView and initData in that order. In onStart it sizes the dialog window, dims it and makes it
 * transparent. showSafely shows the dialog with a guard. On view teardown it calls onResumed,
 * which calls the clearViewCache hook.
 */
package com.open.pxt.base.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import app.ext.AppExtKt;

public class BaseDialogFragment extends DialogFragment {
    public final int layoutResId;

    public BaseDialogFragment(int layoutResId) {
        super();
        this.layoutResId = layoutResId;
    }

    /**
     * Only delegates to clearViewCache, which is empty here. Both do work only when overridden.
     */
    public void onResumed() {
        clearViewCache();
    }

    public void clearViewCache() {
    }

    public void initData() {
    }

    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(this.layoutResId, container, false);
        return view;
    }

    /**
     * Shows the dialog only when it is not added, visible or removing, and tags it with the class
     * name. executePendingTransactions commits the show at once, so an immediate second call sees
     * isAdded true and does nothing. Exceptions such as IllegalStateException are printed rather
     * than thrown.
     */
    public final void showSafely(FragmentManager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");

        try {
            if (!this.isAdded() && !this.isVisible() && !this.isRemoving()) {
                show(manager, this.getClass().getName());
                manager.executePendingTransactions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by onStart, so they are configured after super.onStart.
        Dialog dialog = this.getDialog();
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                FragmentActivity activity = this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The width is 85% of the screen width, truncated. For example, a 1080 px screen
                // gives 918 px. The height wraps the content.
                window.setLayout((int) ((double) AppExtKt.getScreenWidth(activity) * 0.85D), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                // Darkens the content behind the dialog to 90% dim.
                window.setDimAmount(0.9F);
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                // A transparent window background makes the inflated layout's own background the
                // visible frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.onResumed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // initView runs before initData, so the data setup can rely on the views being bound.
        this.initView(view);
        this.initData();
    }
}
