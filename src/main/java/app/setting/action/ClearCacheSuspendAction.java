/*
 * Clears the app's cache as the body of a coroutine for SettingActivity. It builds the path of a
 * folder named cache beside the external cache directory and creates that folder if it is missing.
 * It then walks the folder bottom-up, deletes every file and directory, and shows a success or
 * failure toast. invoke creates a fresh instance bound to the given continuation and runs its body
 * directly.
 */
package app.setting.action;

import app.ext.AppExtKt;

import com.open.pxt.page.setting.SettingActivity;

import java.io.File;
import java.util.Iterator;

import app.runtime.android.util.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "com.open.pxt.page.setting.SettingActivity$doClearCache$1",
        f = "SettingActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ClearCacheSuspendAction extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final SettingActivity activity;

    public ClearCacheSuspendAction(SettingActivity activity, Continuation completion) {
        super(1, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        ClearCacheSuspendAction action = new ClearCacheSuspendAction(this.activity, completion);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so it finishes here on the calling thread and invoke
        // returns Unit.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result carries a failure, this rethrows it before any file work starts.
        CoroutineUtils.throwOnFailure(result);
        File externalCacheDir = this.activity.getExternalCacheDir();
        // Without an external cache directory the parent is null, and the File then resolves to
        // "cache" relative to the working directory.
        String parent = externalCacheDir != null ? externalCacheDir.getParent() : null;
        File cacheFolder = new File(parent, "cache");
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs();
        }

        String absolutePath = cacheFolder.getAbsolutePath();
        File cacheDir = new File(absolutePath);
        // A bottom-up walk yields a directory's children before the directory itself, so each
        // directory is already empty when its turn comes. The cache folder itself comes last.
        Iterator<File> iterator = new FileTreeWalk(cacheDir, FileWalkDirection.BOTTOM_UP).iterator();
        // deletes every entry bottom-up; the toast tells whether all of them went
        boolean allDeleted = true;
        while (iterator.hasNext()) {
            File file = iterator.next();
            // An entry counts as cleared if delete succeeds or the entry is already gone. A single
            // failure keeps allDeleted false for the rest of the loop.
            allDeleted = (file.delete() || !file.exists()) && allDeleted;
        }
        AppExtKt.toast(this.activity, allDeleted ? "清除缓存成功" : "清除缓存失败");
        return Unit.INSTANCE;
    }
}
