package app.route.fallback;

import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Posted to show a long toast naming the path and group that matched no route.
 */
public class NoRouteToast implements Runnable {
    public final Postcard postcard;

    /**
     * The router argument is not stored; only the postcard is kept.
     */
    public NoRouteToast(RouterCore router, Postcard postcard) {

        this.postcard = postcard;
    }

    @Override
    public void run() {
        Toast.makeText(RouterCore.context, "There's no route matched!\n Path = [" + postcard.getPath() + "]\n Group = [" + postcard.getGroup() + "]", Toast.LENGTH_LONG).show();
    }
}
