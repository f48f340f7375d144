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
    public final Function1 onSuccess;

    /**
     * Any of the three callbacks may be null, and each call checks it before use.
     */
    public UploadListener(AppCompatActivity appCompatActivity, Function1 function1, Function1 function12, Function1 function13) {
        this.activity = appCompatActivity;
        this.onError = function1;
        this.onSuccess = function12;
        this.onServerResponse = function13;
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
        Function1<UploadInfo, Unit> function1 = this.onSuccess;
        if (function1 != null) {
            function1.invoke(uploadInfo);
        }
    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, Throwable th) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uploadInfo, "uploadInfo");
        Intrinsics.checkNotNullParameter(th, "exception");
        Function1<String, Unit> function1 = this.onError;
        if (function1 != null) {
            function1.invoke("上传失败");
        }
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
        Function1<UploadInfo, Unit> function1 = this.onServerResponse;
        if (function1 != null) {
            // The callback is always passed null, never the upload info or the server response.
            function1.invoke(null);
        }
    }
}
