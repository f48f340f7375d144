package app.page.coroutine;

import com.open.pxt.base.page.BaseActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.open.pxt.base.page.BaseActivity", f = "BaseActivity.kt", l = 71, m = "handleResource$suspendImpl")
public final class HandleResourceActivityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BaseActivity activity;

    public HandleResourceActivityContinuation(BaseActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of the label so handleResource recognises this frame as resuming and
        // reuses it instead of making a new one.
        // dispatchResult, called now, does not read it.
        label |= 0x80000000;
        return activity.dispatchResult(null, this);
    }
}
