/*
 * Exposes a local ListCallback through the IListCallback stub, forwarding onStrings and isReady
 * straight to it. RemoteRegistrar wraps callbacks in this class before passing them to register.
 */
package app.download.ipc;

import app.download.core.engine.base.depend.IListCallback;
import app.download.core.engine.base.depend.ListCallback;

import java.util.List;

public final class ListCallbackBinder extends IListCallback.Stub
{
    public final ListCallback listener;

    public ListCallbackBinder(ListCallback listener)
    {
        super();
        this.listener = listener;
    }

    @Override
    public void onStrings(List<String> items)
    {
        listener.onStrings(items);
    }

    @Override
    public boolean isReady()
    {
        return listener.isReady();
    }
}
