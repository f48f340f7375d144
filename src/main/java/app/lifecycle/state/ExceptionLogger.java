package app.lifecycle.state;

import b0.n.f;
import b0.q.c.h;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** 协程异常处理器,打印异常堆栈 */
public final class ExceptionLogger extends b0.n.a implements CoroutineExceptionHandler {
    public static final ExceptionLogger INSTANCE = new ExceptionLogger();

    public ExceptionLogger() {
        // Passing the coroutine handler key lets this object be added to a coroutine context as
        // its exception handler.
        super(CoroutineExceptionHandler.a.a);
    }

    @Override
    public void handleException(f context, Throwable exception) {
        h.e(context, "context");
        h.e(exception, "exception");
        // The exception is only printed; it is not rethrown or reported further.
        exception.printStackTrace();
    }
}
