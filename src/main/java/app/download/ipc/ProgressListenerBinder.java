/*
 * Exposes a local ProgressListener through the IProgressListener stub, so onChanged calls arriving
 * through the binder interface reach it with delta and progress unchanged.
 */
package app.download.ipc;

import app.download.core.engine.base.depend.IProgressListener;
import app.download.core.engine.base.depend.ProgressListener;

public final class ProgressListenerBinder extends IProgressListener.Stub
{
    public final ProgressListener listener;

    public ProgressListenerBinder(ProgressListener listener)
    {
        super();
        this.listener = listener;
    }

    @Override
    public void onChanged(int delta, int progress)
    {
        listener.onChanged(delta, progress);
    }
}
