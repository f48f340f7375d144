package app.page.coroutine;

import com.open.pxt.base.page.BaseFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.open.pxt.base.page.BaseFragment", f = "BaseFragment.kt", l = 63, m = "handleResource$suspendImpl")
public final class HandleResourceFragmentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BaseFragment fragment;

    public HandleResourceFragmentContinuation(BaseFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of the label so handleResource recognises this frame as resuming and
        // reuses it instead of making a new one.
        // dispatchResult, called now, does not read it.
        label |= 0x80000000;
        return fragment.dispatchResult(null, this);
    }
}
