/*
 * Coroutine exception handler that prints the stack trace of each uncaught coroutine exception and
 * does nothing else. It registers under CoroutineExceptionHandler.Key, so putting INSTANCE in a
 * coroutine context makes coroutines there report failures to it instead of the thread's default
 * handler.
 */
package app.lifecycle.state;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** 协程异常处理器,打印异常堆栈 */
public final class ExceptionLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public static final ExceptionLogger INSTANCE = new ExceptionLogger();
    /** The same handler under the name BaseActivity uses. */
    public static final ExceptionLogger ceh = INSTANCE;

    public ExceptionLogger() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(exception, "exception");
        exception.printStackTrace();
    }
}
