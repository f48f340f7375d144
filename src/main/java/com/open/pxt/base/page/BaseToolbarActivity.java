/*
 * Builds a toolbar page on the shared activity_app_toolbar layout. It titles the page from the
 * intent's "title" extra, or from the activity title when that extra is absent. It installs the
 * toolbar as the support action bar with a back listener and inflates the subclass layout into the
 * clContent container. It then calls onPrepare and observeLiveData, and finally launches a
 * coroutine that calls onPageReady.
 */
package com.open.pxt.base.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.runtime.android.util.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.open.pxt.R;
import app.page.coroutine.ToolbarBackClickListener;

public abstract class BaseToolbarActivity extends BaseActivity {
    /**
     * The subclass's content layout. It is added into clContent rather than set as the content
     * view, and getLayoutId reports it.
     */
    public final int layoutResId;

    @Override
    public void initPage(Bundle bundle) {
        init(bundle);
    }

    public void init(Bundle bundle) {
        setContentView(R.layout.activity_app_toolbar);
        CharSequence intent = getIntent()
                .getStringExtra("title");
        // findCachedView only works after setContentView above, because every looked-up id lives
        // in activity_app_toolbar.
        TextView tvTitle = (TextView) this.findCachedView(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        if (intent != null) {
            tvTitle.setText(intent);
        } else {
            tvTitle.setText(this.getTitle());
        }
        Toolbar toolbar = (Toolbar) this.findCachedView(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // Clears the toolbar's own title so the only visible title text is tvTitle.
        toolbar.setTitle("");
        Toolbar supportToolbar = (Toolbar) this.findCachedView(R.id.toolbar);
        this.setSupportActionBar(supportToolbar);
        Toolbar toolbar2 = (Toolbar) this.findCachedView(R.id.toolbar);
        toolbar2.setNavigationOnClickListener(new ToolbarBackClickListener(this));
        LinearLayout linearLayout = (LinearLayout) this.findCachedView(R.id.clContent);
        // Inflates with clContent as the parent so the layout params resolve, but with
        // attachToRoot false, so the view is added only once, by addView.
        linearLayout.addView(LayoutInflater.from(this).inflate(layoutResId, (LinearLayout) this.findCachedView(R.id.clContent), false));

        this.onPrepare(bundle);

        this.observeLiveData();

        // Coroutine body whose only work is calling onPageReady. invoke builds a fresh instance
        // bound to the given continuation each time it starts.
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
                BaseToolbarActivity.this.onPageReady();
                return Unit.INSTANCE;
            }
        }

        // Launched only after onPrepare and observeLiveData have returned, so onPageReady starts
        // after both.
        launchWithScope(new InitCoroutine(null));
    }

    public BaseToolbarActivity(int layoutResId) {
        super(layoutResId);
        this.layoutResId = layoutResId;
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }
}
