package app.page.coroutine;

import app.lifecycle.state.GlobalExceptionHandler;
import app.lifecycle.state.LoadResult;

import c0.a.g0_2;
import c0.a.s1.l;
import c0.a.w;

import com.open.pxt.base.page.BaseFragment;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Observes LoadResult values and handles each one in a coroutine on the fragment's lifecycle
 * scope, so work is cancelled when that scope ends.
 */
public final class FragmentResourceObserver<T> implements Observer {
    public final BaseFragment fragment;

    @Override
    public void onChanged(Object value) {
        LoadResult resource = (LoadResult) value;
        BaseFragment fragment = this.fragment;
        HandleResourceBlock block = new HandleResourceBlock(this, resource, null);
        int flags = BaseFragment.DEFAULT_FLAGS;
        w dispatcher = g0_2.a;
        // Adds GlobalExceptionHandler so failures in the launched block go to that handler. The
        // dispatcher and flags locals go unused.
        CoroutineContext context = l.b.plus(GlobalExceptionHandler.INSTANCE);
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(context, "scope");
        Intrinsics.checkNotNullParameter(block, "block");
        d.r.a.v.a.e0(LifecycleOwnerKt.getLifecycleScope(fragment), context, null, new SafeLaunchBlock(block, null), 2, null);
    }

    public FragmentResourceObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
