/*
 * Exposes a local DoneCallback through the IDoneCallback stub and passes notifyDone straight to
 * it. RemoteRangeRequester wraps its callbacks in this class before sending them on.
 */
package app.download.ipc;

import android.os.RemoteException;

import app.download.core.engine.base.depend.DoneCallback;
import app.download.core.engine.base.depend.IDoneCallback;

public final class DoneCallbackBinder extends IDoneCallback.Stub
{
    public final DoneCallback callback;

    public DoneCallbackBinder(DoneCallback callback)
    {
        super();
        this.callback = callback;
    }

    @Override
    public void notifyDone() throws RemoteException
    {
        callback.notifyDone();
    }
}
