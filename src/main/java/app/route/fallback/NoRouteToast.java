/*
 * Runnable that shows a long toast naming a Postcard's path and group when no route matches.
 */
package app.route.fallback;

import android.widget.Toast;

import app.core.ApplicationHolder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoRouteToast implements Runnable {
    public final Postcard postcard;

    public NoRouteToast(ARouter router, Postcard postcard) {

        this.postcard = postcard;
    }

    @Override
    public void run() {
        // Toast.makeText needs a thread with a Looper, so run this on such a thread, such as the
        // main thread.
        Toast.makeText(ApplicationHolder.application, "There's no route matched!\n Path = [" + postcard.getPath() + "]\n Group = [" + postcard.getGroup() + "]", Toast.LENGTH_LONG).show();
    }
}
