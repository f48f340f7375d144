/*
 * Forwards upload service events to optional callbacks tied to an activity. Completion passes the
 * upload info on, and success calls its callback with null rather than the server response. An
 * error calls the error callback with a fixed failure text and also shows that text as a toast.
 * Progress and completion while not observing do nothing beyond their parameter checks.
 */
package app.viewmodel;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.ext.AppExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

public final class UploadListener implements RequestObserverDelegate {
    public final AppCompatActivity activity;
    public final Function1 onError;
    public final Function1 onServerResponse;
    public final Function1 onCompleted;

    /**
     * The callbacks arrive as error, completed, then response, which differs from the field order;
     * any of them may be null and is then skipped.
     */
    public UploadListener(AppCompatActivity activity, Function1 errorCallback, Function1 completedCallback, Function1 responseCallback) {
        this.activity = activity;
        this.onError = errorCallback;
        this.onCompleted = completedCallback;
        this.onServerResponse = responseCallback;
    }

    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uploadInfo, "uploadInfo");
    }

    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uploadInfo, "uploadInfo");
        Function1<UploadInfo, Unit> completedHandler = this.onCompleted;
        if (completedHandler != null) {
            completedHandler.invoke(uploadInfo);
        }
    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, Throwable error) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uploadInfo, "uploadInfo");
        Intrinsics.checkNotNullParameter(error, "exception");
        Function1<String, Unit> errorHandler = this.onError;
        if (errorHandler != null) {
            // The exception is not passed on; this callback gets the same failure text on every
            // error.
            errorHandler.invoke("上传失败");
        }
        // The toast shows even when no error callback is set.
        AppExtKt.toast(this.activity, "上传失败");
    }

    @Override
    public void onCompletedWhileNotObserving() {
    }

    @Override
    public void onSuccess(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uploadInfo, "uploadInfo");
        Intrinsics.checkNotNullParameter(serverResponse, "serverResponse");
        Function1<UploadInfo, Unit> responseHandler = this.onServerResponse;
        if (responseHandler != null) {
            // The callback receives null here, not the upload info or the server response.
            responseHandler.invoke(null);
        }
    }
}
