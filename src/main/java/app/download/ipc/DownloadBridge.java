/*
 * Converts download callbacks and tasks between local interfaces and their binder counterparts, in
 * both directions. The toRemote methods wrap a local object in a stub. The toLocal methods wrap a
 * binder interface in a local object that prints and swallows RemoteException. createStub exposes
 * a whole DownloadTask as an IDownloadTask. copyListeners is the reading side of createStub: it
 * walks getListenerCount and getListener for one type and rebuilds those listeners inside a local
 * DownloadTask, so a listener passes through toRemoteListener on one side and toLocalListener on
 * the other. The shared mainHandler carries listener events to the main thread when posting is
 * requested.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.core.engine.base.constants.ListenerType;
import app.download.core.engine.base.depend.CompleteHandler;
import app.download.core.engine.base.depend.DownloadCallback;
import app.download.core.engine.base.depend.DownloadChecker;
import app.download.core.engine.base.depend.DownloadExtListener;
import app.download.core.engine.base.depend.DownloadListener;
import app.download.core.engine.base.depend.ICompleteHandler;
import app.download.core.engine.base.depend.IDownloadCallback;
import app.download.core.engine.base.depend.IDownloadChecker;
import app.download.core.engine.base.depend.IDownloadListener;
import app.download.core.engine.base.depend.IJsonCallback;
import app.download.core.engine.base.depend.ILongQuery;
import app.download.core.engine.base.depend.IProgressQuery;
import app.download.core.engine.base.depend.IRangeRequester;
import app.download.core.engine.base.depend.IRegistrar;
import app.download.core.engine.base.depend.IStatusCallback;
import app.download.core.engine.base.depend.IStatusChecker;
import app.download.core.engine.base.depend.IUriResolver;
import app.download.core.engine.base.depend.JsonCallback;
import app.download.core.engine.base.depend.RangeRequester;
import app.download.core.engine.base.depend.Registrar;
import app.download.core.engine.base.depend.StatusCallback;
import app.download.core.engine.base.depend.StatusChecker;
import app.download.core.engine.base.depend.UriResolver;
import app.download.core.engine.base.model.DownloadTask;
import app.download.core.engine.base.model.IDownloadTask;
import app.download.core.engine.base.service.LongQuery;
import app.download.core.engine.base.service.ProgressQuery;

/**
 * Holds only static helpers and the shared mainHandler; it keeps no per-task state.
 */
public class DownloadBridge {

    /**
     * Pulls every listener of one type from remoteTask and adds them to the matching listener
     * array of task. A RemoteException from the count or fetch calls leaves the method before
     * anything is added, while failures in the adding step are printed and swallowed.
     */
    public static void copyListeners(DownloadTask task, IDownloadTask remoteTask, ListenerType type) throws RemoteException
    {
        SparseArray<DownloadListener> listeners = new SparseArray<>();
        // getListenerCount is asked again on each pass, so each step makes two binder calls and
        // the bound follows the remote count if it changes during the copy.
        for (int i = 0; i < remoteTask.getListenerCount(type.ordinal()); i++)
        {
            IDownloadListener remote = remoteTask.getListener(type.ordinal(), i);
            // Null entries are skipped, and the rest are keyed by the remote listener's hash code,
            // so entries reporting the same code keep only the later one; codes 7, 7, 9 give two
            // entries, under keys 7 and 9.
            if (remote != null)
                listeners.put(remote.getListenerHashCode(), toLocalListener(remote));
        }
        // Any Throwable from the adding step, errors included, is printed and not rethrown, so the
        // caller cannot tell whether the listeners were added.
        try
        {
            // Only MAIN, SUB and NOTIFICATION are handled; for any other type the collected
            // listeners are dropped. Each branch holds the target array's lock while addListeners
            // runs.
            if (type == ListenerType.MAIN)
            {
                synchronized (task.mainListeners)
                {
                    task.addListeners(task.mainListeners, listeners);
                }
            }
            else if (type == ListenerType.SUB)
            {
                synchronized (task.subListeners)
                {
                    task.addListeners(task.subListeners, listeners);
                }
            }
            else if (type == ListenerType.NOTIFICATION)
            {
                synchronized (task.notificationListeners)
                {
                    task.addListeners(task.notificationListeners, listeners);
                }
            }
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a local DownloadCallback in a stub that forwards each call unchanged; a null callback
     * gives null, so an unset field can be passed straight through, as getDownloadCallback does.
     */
    public static IDownloadCallback toRemoteCallback(final DownloadCallback callback)
    {
        if (callback == null) return null;
        return new IDownloadCallback.Stub()
        {
            @Override
            public void onEvent(int retryCount, DownloadInfo downloadInfo, String failedResume, String filters) throws RemoteException
            {
                callback.onEvent(retryCount, downloadInfo, failedResume, filters);
            }
            @Override
            public boolean isEnabled(boolean autoResume) throws RemoteException {
                return callback.isEnabled(autoResume);
            }
            @Override
            public String getName() throws RemoteException
            {
                return callback.getName();
            }
        };
    }

    /**
     * Wraps a binder callback for local use; a null remote gives null. A RemoteException is
     * printed and replaced by a default: onEvent does nothing, isEnabled reports false and getName
     * returns null.
     */
    public static DownloadCallback toLocalCallback(final IDownloadCallback remote)
    {
        if (remote == null) return null;
        return new DownloadCallback()
        {
            @Override
            public void onEvent(int retryCount, DownloadInfo downloadInfo, String failedResume, String filters)
            {
                try
                {
                    remote.onEvent(retryCount, downloadInfo, failedResume, filters);
                } catch (RemoteException exception)
                {
                    exception.printStackTrace();
                }
            }

            @Override
            public boolean isEnabled(boolean autoResume)
            {
                try
                {
                    return remote.isEnabled(autoResume);
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public String getName()
            {
                try
                {
                    return remote.getName();
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
                return null;
            }
        };
    }

    /**
     * Shared by every listener that toRemoteListener builds with postOnMain set, and bound to the
     * main looper when the class loads. Runnables posted through it run later on the main thread
     * in posting order, so the binder call returns before the listener has seen the event.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    // postOnMain: calls are handed to the main thread instead of running on the binder thread
    public static IDownloadListener toRemoteListener(final DownloadListener listener, final boolean postOnMain)
    {
        // A null listener gives null; getListener and getSingleListener rely on this when no
        // listener is found.
        if (listener == null) return null;
        return new IDownloadListener.Stub() {
            @Override
            public void onIntercept(final DownloadInfo info) throws RemoteException {
                // onIntercept exists only on DownloadExtListener, so for a plain DownloadListener
                // the event is dropped and nothing is posted.
                if (listener instanceof DownloadExtListener)
                {
                    if(postOnMain) mainHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ((DownloadExtListener) listener).onIntercept(info);
                        }
                    });
                    else ((DownloadExtListener) listener).onIntercept(info);
                }
            }

            @Override
            public void onProgress(final DownloadInfo info) throws RemoteException {
                // Every event method follows this shape: with postOnMain it posts a Runnable that
                // captures the final arguments, otherwise it calls the listener on the calling
                // thread. An exception from a posted call surfaces on the main thread, not in the
                // binder call.
                if(postOnMain) mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onProgress(info);
                    }
                });
                else listener.onProgress(info);
            }

            @Override
            public void onRetryDelay(final DownloadInfo info,final BaseException exception) throws RemoteException {
                if(postOnMain) mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onRetryDelay(info, exception);
                    }
                });
                else listener.onRetryDelay(info, exception);
            }

            @Override
            public void onStart(final DownloadInfo info) throws RemoteException {
                if(postOnMain) mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onStart(info);
                    }
                });
                else listener.onStart(info);
            }

            @Override
            public void onPause(final DownloadInfo info) throws RemoteException {
                if(postOnMain) mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onPause(info);
                    }
                });
                else listener.onPause(info);
            }

            @Override
            public void onSuccess(final DownloadInfo info) throws RemoteException {
                if(postOnMain) mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onSuccess(info);
                    }
                });
                else listener.onSuccess(info);
            }

            @Override
            public void onFirstStart(final DownloadInfo info) throws RemoteException {
                if(postOnMain) mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onFirstStart(info);
                    }
                });
                else listener.onFirstStart(info);
            }

            @Override
            public void onRetry(final DownloadInfo info,final BaseException exception) throws RemoteException {
                if(postOnMain) mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onRetry(info, exception);
                    }
                });
                else listener.onRetry(info, exception);
            }

            @Override
            public void onFirstSuccess(final DownloadInfo info) throws RemoteException {
                if(postOnMain) mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onFirstSuccess(info);
                    }
                });
                else listener.onFirstSuccess(info);
            }

            @Override
            public void onPrepare(final DownloadInfo info) throws RemoteException {
                if(postOnMain) mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onPrepare(info);
                    }
                });
                else listener.onPrepare(info);
            }

            @Override
            public void onFailed(final DownloadInfo info,final BaseException exception) throws RemoteException {
                if(postOnMain) mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onFailed(info, exception);
                    }
                });
                else listener.onFailed(info, exception);
            }

            @Override
            public void onCanceled(final DownloadInfo info) throws RemoteException {
                if(postOnMain) mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onCanceled(info);
                    }
                });
                else listener.onCanceled(info);
            }

            // Reports the wrapped local listener's hashCode, not the stub's own; copyListeners
            // uses this number as the SparseArray key.
            @Override
            public int getListenerHashCode() throws RemoteException {
                return listener.hashCode();
            }
        };
    }

    /**
     * Wraps a binder listener as a DownloadExtListener, so onIntercept is forwarded too and a
     * listener rebuilt by copyListeners passes the instanceof test in toRemoteListener. Every
     * method forwards the event and prints and swallows a RemoteException, so a lost remote never
     * throws into the caller.
     */
    public static DownloadListener toLocalListener(final IDownloadListener remote)
    {
        if (remote == null) return null;
        return new DownloadExtListener()
        {
            @Override
            public void onIntercept(final DownloadInfo info)
            {
                try
                {
                    remote.onIntercept(info);
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPrepare(final DownloadInfo info)
            {
                try
                {
                    remote.onPrepare(info);
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(final DownloadInfo info, final BaseException reason)
            {
                try
                {
                    remote.onFailed(info, reason);
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRetry(final DownloadInfo info, final BaseException reason)
            {
                try
                {
                    remote.onRetry(info, reason);
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(final DownloadInfo info)
            {
                try
                {
                    remote.onStart(info);
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(final DownloadInfo info)
            {
                try
                {
                    remote.onProgress(info);
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPause(final DownloadInfo info)
            {
                try
                {
                    remote.onPause(info);
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRetryDelay(final DownloadInfo info, final BaseException reason)
            {
                try
                {
                    remote.onRetryDelay(info, reason);
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(final DownloadInfo info)
            {
                try
                {
                    remote.onSuccess(info);
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCanceled(final DownloadInfo info)
            {
                try
                {
                    remote.onCanceled(info);
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFirstStart(final DownloadInfo info)
            {
                try
                {
                    remote.onFirstStart(info);
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFirstSuccess(final DownloadInfo info)
            {
                try
                {
                    remote.onFirstSuccess(info);
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Exposes owner through IDownloadTask. Each getter reads owner's field at call time and wraps
     * it in a new binder object, or returns null when the field is null, so repeated calls return
     * distinct wrappers around the same local object.
     */
    public static IDownloadTask createStub(final DownloadTask owner)
    {
        return new IDownloadTask.Stub()
        {
            @Override
            public int getCompleteHandlerCount() throws RemoteException
            {
                return owner.completeHandlers.size();
            }

            @Override
            public int getListenerCount(int type) throws RemoteException
            {
                // The int type arrives as a ListenerType ordinal, which is what copyListeners
                // sends, and is mapped back with TypeMapper.toListenerType; a null array counts as
                // zero listeners.
                SparseArray<DownloadListener> listeners = owner.getListeners(TypeMapper.toListenerType(type));
                if (listeners == null) return 0;

                synchronized (listeners)
                {
                    return listeners.size();
                }
            }

            @Override
            public IRegistrar getRegistrar() throws RemoteException
            {
                Registrar local = owner.registrar;
                return local == null ? null : new RegistrarBinder(local);
            }

            // Looks up the one listener stored for the mapped type in listenerByType; a missing
            // entry comes back as null through toRemoteListener.
            @Override
            public IDownloadListener getSingleListener(int type) throws RemoteException
            {
                // Events are posted to the main thread for every type except SUB.
                return toRemoteListener(owner.listenerByType.get(TypeMapper.toListenerType(type)), type != ListenerType.SUB.ordinal());
            }

            @Override
            public ICompleteHandler getCompleteHandler(int pos) throws RemoteException
            {
                CompleteHandler target = null;
                // The bounds check and the get run under one lock on completeHandlers; a pos at or
                // past the size yields null instead of an exception.
                synchronized (owner.completeHandlers)
                {
                    if (pos < owner.completeHandlers.size())
                        target = owner.completeHandlers.get(pos);
                }
                return target != null ? new CompleteHandlerBinder(target) : null;
            }

            @Override
            public ILongQuery getLongQuery() throws RemoteException
            {
                LongQuery local = owner.longQuery;
                return local == null ? null : new LongQueryBinder(local);
            }

            @Override
            public IDownloadChecker getDownloadChecker() throws RemoteException
            {
                DownloadChecker local = owner.downloadChecker;
                return local == null ? null : new DownloadCheckerBinder(local);
            }

            @Override
            public IStatusChecker getStatusChecker() throws RemoteException
            {
                StatusChecker local = owner.statusChecker;
                return local == null ? null : new StatusCheckerBinder(local);
            }

            @Override
            public IStatusCallback getStatusCallback() throws RemoteException
            {
                StatusCallback local = owner.statusCallback;
                return local == null ? null : new StatusCallbackBinder(local);
            }

            @Override
            public IUriResolver getUriResolver() throws RemoteException
            {
                UriResolver local = owner.uriResolver;
                return local == null ? null : new UriResolverBinder(local);
            }

            @Override
            public IProgressQuery getProgressQuery() throws RemoteException
            {
                ProgressQuery localMonitor = owner.progressQuery;
                return localMonitor == null ? null : new ProgressQueryBinder(localMonitor);
            }

            @Override
            public IJsonCallback getJsonCallback() throws RemoteException
            {
                JsonCallback local = owner.jsonCallback;
                return local == null ? null : new JsonCallbackBinder(local);
            }

            @Override
            public IDownloadListener getListener(int type, int pos) throws RemoteException
            {
                DownloadListener ret = null;

                SparseArray<DownloadListener> listeners = owner.getListeners(TypeMapper.toListenerType(type));

                // A null array or a negative pos leaves ret null, and toRemoteListener then
                // returns null for that slot.
                if (listeners != null && pos >= 0)
                {
                    synchronized (listeners)
                    {
                        if (pos < listeners.size()) {
                            // pos is a position, not a key. keyAt walks the keys in ascending
                            // order, so with keys 5 and 42 a pos of 1 returns the listener stored
                            // under 42. copyListeners counts from 0 up to the size to visit each
                            // listener once.
                            ret = listeners.get(listeners.keyAt(pos));
                        }
                    }
                }
                // With the SUB ordinal, events reach the listener on whichever thread calls the
                // stub rather than on the main thread.
                return toRemoteListener(ret, type != ListenerType.SUB.ordinal());
            }

            @Override
            public IRangeRequester getRangeRequester() throws RemoteException
            {
                RangeRequester local = owner.rangeRequester;
                return local == null ? null : new RangeRequesterBinder(local);
            }

            // Converts owner's callback on each call; an unset callback returns null through
            // toRemoteCallback.
            @Override
            public IDownloadCallback getDownloadCallback() throws RemoteException
            {
                return toRemoteCallback(owner.downloadCallback);
            }

            @Override
            public DownloadInfo getDownloadInfo() throws RemoteException {
                // Returns owner's current DownloadInfo object directly, with no wrapper; a null
                // field returns null.
                return owner.downloadInfo;
            }
        };
    }
}
