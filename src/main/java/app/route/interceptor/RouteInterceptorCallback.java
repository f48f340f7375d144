/*
 * ARouter interceptor callback for one step of the chain: continuing counts the latch down and
 * runs the next step, and interrupting stores the cause on the postcard and releases every waiter
 * on the latch.
 */
package app.route.interceptor;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.thread.CancelableCountDownLatch;

import java.lang.reflect.Method;

public final class RouteInterceptorCallback implements InterceptorCallback {

    public final CancelableCountDownLatch latch;
    /**
     * Position of the current interceptor; onContinue passes index + 1 to the next step.
     */
    public final int index;
    public final Postcard postcard;



    //构造方法
    public RouteInterceptorCallback(CancelableCountDownLatch latch, int index, Postcard postcard) {

        this.latch=latch;
        this.index = index;
        this.postcard=postcard;
    }

    @Override
    public void onContinue(Postcard postCard) {
        // Each completed interceptor takes one count off the latch before the next one runs.
        latch.countDown();
        // The chain step is InterceptorServiceImpl's private _execute.
        try {
            // The method is private, so it is reached by reflection; setAccessible lifts the
            // access check, and the null receiver works because the call is static.
            Method execute = InterceptorServiceImpl.class.getDeclaredMethod("_execute", int.class, CancelableCountDownLatch.class, Postcard.class);
            execute.setAccessible(true);
            execute.invoke(null, index + 1, latch, postCard);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked, so they escape the callback uncaught.
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onInterrupt(Throwable throwable) {
        // Tag stores the reason so the waiting side can tell the route was interrupted; it reads
        // the tag as a Throwable.
        postcard.setTag(throwable != null ? throwable : new HandlerException("No message."));

        while (latch.getCount() > 0) latch.countDown();
    }
}
