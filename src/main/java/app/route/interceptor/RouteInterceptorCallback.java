package app.route.interceptor;

import app.route.thread.CancellableLatch;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

/**
 * Moves the interceptor chain along or stops it, counting down the shared latch.
 */
public final class RouteInterceptorCallback implements InterceptorCallback {

    public final CancellableLatch latch;
    public final int index;
    public final Postcard postcard;



    //构造方法
    public RouteInterceptorCallback(CancellableLatch latch, int index, Postcard postcard) {

        this.latch=latch;
        this.index = index;
        this.postcard=postcard;
    }

    @Override
    public void onContinue(Postcard postCard) {
        // Counts down once for this interceptor before starting the next one at index + 1.
        latch.countDown();
        InterceptorChain.execute(index + 1, latch, postCard);

    }

    @Override
    public void onInterrupt(Throwable throwable) {
        // Tag stores the reason so the waiting side can tell the route was interrupted.
        postcard.setTag(throwable.getMessage());

        while (latch.getCount() > 0) latch.countDown();
    }
}
