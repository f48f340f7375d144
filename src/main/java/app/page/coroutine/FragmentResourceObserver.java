/*
 * Receives each LiveData value, treats it as a LoadResult and hands it to the fragment's
 * dispatchResult. The call runs inside a coroutine launched in the fragment's lifecycle scope on
 * the main dispatcher.
 */
package app.page.coroutine;

import app.lifecycle.state.ExceptionLogger;
import app.lifecycle.state.LoadResult;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.open.pxt.base.page.BaseFragment;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class FragmentResourceObserver<T> implements Observer {
    public final BaseFragment fragment;

    @Override
    public void onChanged(Object value) {
        // A value that is not a LoadResult fails here with ClassCastException before any coroutine
        // starts.
        LoadResult resource = (LoadResult) value;
        BaseFragment fragment = this.fragment;
        // The lambda captures the current value, so each change gets its own dispatchResult call.
        Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (scope, continuation) -> fragment.dispatchResult(resource, continuation);
        int flags = BaseFragment.DEFAULT_FLAGS;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Adds ExceptionLogger so failures in the launched block go to that handler. The
        // dispatcher and flags locals go unused.
        CoroutineContext context = Dispatchers.getMain().plus(ExceptionLogger.INSTANCE);
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(context, "scope");
        Intrinsics.checkNotNullParameter(block, "block");
        // Coroutines in the lifecycle scope are cancelled when the fragment's lifecycle is
        // destroyed, so a pending dispatch stops with the fragment.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), context, CoroutineStart.DEFAULT, block);
    }

    public FragmentResourceObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
