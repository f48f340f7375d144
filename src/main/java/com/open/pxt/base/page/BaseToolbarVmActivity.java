/*
 * Toolbar page variant for activities that also own a ViewModel. init sets the shared toolbar
 * layout, calls the overridable initToolbar, and inflates the subclass layout into clContent. It
 * then calls onPrepare and observeLiveData, and launches a coroutine that calls onPageReady. The
 * toolbar's back arrow calls onBackPressed.
 */
package com.open.pxt.base.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;

import app.runtime.android.util.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.open.pxt.R;

public abstract class BaseToolbarVmActivity<VM extends ViewModel> extends BaseVmActivity<VM> {

    /**
     * The subclass content layout. getLayoutId returns it, and init inflates it into clContent.
     */
    public final int layoutResId2;

    public BaseToolbarVmActivity(int layoutResId2) {
        super(layoutResId2);
        this.layoutResId2 = layoutResId2;
    }

    @Override
    public int getLayoutId() {
        return layoutResId2;
    }

    /**
     * Both view getters read from activity_app_toolbar, so they are only usable after init has
     * called setContentView.
     */
    public final TextView getTitleView() {
        return (TextView) findCachedView(R.id.tvTitle);
    }

    public final Toolbar getToolbarView() {
        return (Toolbar) findCachedView(R.id.toolbar);
    }

    /**
     * Requires the toolbar layout to be set already. The intent's "title" extra wins over the
     * activity title, for example an extra of "Settings" replaces the label.
     */
    public void initToolbar() {
        CharSequence intent = getIntent().getStringExtra("title");

        TextView tvTitle = getTitleView();
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        if (intent != null) {
            tvTitle.setText(intent);
        } else {
            tvTitle.setText(getTitle());
        }

        Toolbar toolbar = getToolbarView();
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // Clears the toolbar's own title so that only tvTitle shows text.
        toolbar.setTitle("");

        this.setSupportActionBar(getToolbarView());
        // The back arrow goes through onBackPressed, so any override of back handling also applies
        // to the toolbar arrow.
        getToolbarView().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BaseToolbarVmActivity.this.onBackPressed();
            }
        });
    }




    @Override
    public void initPage(Bundle savedInstanceState) {
        init(savedInstanceState);
    }

    public void init(Bundle savedInstanceState) {
        // Must come before initToolbar and the clContent lookup, because those views exist only in
        // this layout.
        setContentView(R.layout.activity_app_toolbar);

        initToolbar();

        LinearLayout linearLayout = (LinearLayout) this.findCachedView(R.id.clContent);
        // attachToRoot is false so that the explicit addView is the only attachment.
        linearLayout.addView(LayoutInflater.from(this).inflate(layoutResId2, (LinearLayout) this.findCachedView(R.id.clContent), false));

        BaseToolbarVmActivity.this.onPrepare(savedInstanceState);

        BaseToolbarVmActivity.this.observeLiveData();

        // Coroutine body that only calls onPageReady. invoke creates a new instance for each
        // start.
        final class InitCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
            InitCoroutine(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invoke(Continuation<? super Unit> completion) {
                InitCoroutine coroutine = new InitCoroutine(completion);
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineUtils.throwOnFailure(result);
                BaseToolbarVmActivity.this.onPageReady();
                return Unit.INSTANCE;
            }
        }

        // Started after onPrepare and observeLiveData, so page-ready work follows LiveData
        // observation setup.
        launchWithScope(new InitCoroutine(null));
    }
}
