/*
 * Base for Material bottom sheets. It inflates the layout id given to its constructor, keeps the
 * attached context as an Activity, and calls the subclass's initViews once the view exists.
 */
package com.open.pxt.base.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheet extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion(null);

    public final int layoutResId;
    /**
     * Set in onAttach and null before attachment.
     */
    public Activity activity;

    public BaseBottomSheet(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // The cast throws ClassCastException if the sheet is attached to a context that is not an
        // Activity.
        this.activity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's cached inflater if there is one, and otherwise creates one.
        LayoutInflater parentInflater = getLayoutInflater();

        // Inflates the layout the subclass passes to the constructor.
        View view = parentInflater.inflate(this.layoutResId, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Called after onCreateView has returned the inflated layout, so initViews can look up
        // views in it.
        this.initViews();
    }


    /**
     * Subclasses bind their views and listeners here.
     */
    public abstract void initViews();


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        ((ClassReference) Reflection.getOrCreateKotlinClass(Companion.getClass())).getSimpleName();
    }
}
