/*
 * Checks two parts of the download bridge. A main-thread listener passed through a stub of its
 * task comes back to a copy under the same key, and its calls arrive in order on the main looper.
 * SpeedTracker rejects out-of-order samples, merges close ones, caps its size and reports speed.
 */
package app.download.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.download.core.engine.base.constants.ListenerType;
import app.download.core.engine.base.depend.DownloadListener;
import app.download.core.engine.base.model.DownloadTask;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadBridgeTest {
    @Test
    public void listenerCopiedOverBinderKeepsItsCalls() throws Exception {
        List<String> calls = new ArrayList<>();
        // A proxy listener that logs each method name, adding the error code for two-argument
        // calls such as onFailed; hashCode answers 7, so its key is known.
        DownloadListener local = (DownloadListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DownloadListener.class}, (p, m, args) -> {
                    if (m.getName().equals("hashCode")) return 7;
                    calls.add(m.getName() + (args.length > 1 ? ":" + ((BaseException) args[1]).errorCode : ""));
                    return null;
                });
        DownloadTask owner = new DownloadTask();
        owner.mainListeners.put(local.hashCode(), local);
        DownloadTask copy = new DownloadTask();
        // The listener reaches the copy only through the stub made from owner, as a MAIN listener.
        DownloadBridge.copyListeners(copy, DownloadBridge.createStub(owner), ListenerType.MAIN);
        assertEquals(1, copy.mainListeners.size());
        assertEquals(7, copy.mainListeners.keyAt(0));
        DownloadListener back = copy.mainListeners.valueAt(0);
        DownloadInfo info = new DownloadInfo();
        back.onStart(info);
        back.onProgress(info);
        back.onFailed(info, new BaseException(1008, null));
        assertTrue(calls.isEmpty()); // MAIN listeners are called on the main thread
        // Running the main looper delivers the three posted calls in the order they were made.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onStart", "onProgress", "onFailed:1008"), calls);
    }

    @Test
    public void speedTrackerRules() {
        SpeedTracker t = new SpeedTracker();
        assertTrue(t.record(0, 0));
        assertTrue(t.record(100, 200));
        assertFalse(t.record(50, 300));   // bytes go backwards
        assertFalse(t.record(150, 100));  // time goes backwards
        assertTrue(t.record(150, 500));   // within a second of the sample before: merged
        assertEquals(2, t.size);
        assertEquals(150, t.head.bytes);
        for (int i = 1; i <= 20; i++) assertTrue(t.record(150 + i * 1000, 500 + i * 1000));
        assertEquals(10, t.size);
        // Sample i has bytes 150+1000i at time 500+1000i. The sample nearest 15.4 s is i=15 (15150
        // at 15500), and the last is 20150 at 20500, so 5000 bytes over 5000 ms gives 1.
        assertEquals(1, t.speed(15_400, 20_500));  // bytes per ms since the sample nearest 15.4 s
    }
}
