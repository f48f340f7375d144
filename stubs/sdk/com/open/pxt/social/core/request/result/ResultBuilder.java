// Stand-in for the social SDK's request callbacks (start, finish, error, success), set by the
// caller's builder block.
package com.open.pxt.social.core.request.result;

import com.open.pxt.social.core.request.progress.ProgressEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ResultBuilder<T>
{
    private Function0<Unit> onStart;
    private Function0<Unit> onFinish;
    private Function1<? super ProgressEvent, Unit> onError;
    private Function1<? super T, Unit> onSuccess;

    public void onStart(Function0<Unit> action) { onStart = action; }
    public void onFinish(Function0<Unit> action) { onFinish = action; }
    public void onError(Function1<? super ProgressEvent, Unit> action) { onError = action; }
    public void onSuccess(Function1<? super T, Unit> action) { onSuccess = action; }

    public void start() { if (onStart != null) onStart.invoke(); }
    public void finish() { if (onFinish != null) onFinish.invoke(); }
    public void error(ProgressEvent event) { if (onError != null) onError.invoke(event); }
    public void success(T result) { if (onSuccess != null) onSuccess.invoke(result); }
}
