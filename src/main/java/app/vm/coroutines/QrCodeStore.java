/*
 * Handles a collection list response for the user view model. create binds the list to a new
 * instance. invokeSuspend then asks the view model to refresh user info and publishes the list,
 * unchanged and including null, on the collection data state.
 */
package app.vm.coroutines;

import kotlin.ResultKt;

import com.open.pxt.datasource.entity.CollectionEntity;
import com.open.pxt.vm.UserVm;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@DebugMetadata(c = "com.open.pxt.vm.UserVm$getUserQrCode$2", f = "UserVm.kt", l = {}, m = "invokeSuspend")
public final class QrCodeStore extends SuspendLambda implements Function2<List<? extends CollectionEntity>, Continuation<? super Unit>, Object> {
    public Object value;
    public final UserVm vm;

    public QrCodeStore(UserVm userVm, Continuation continuation) {
        super(2, continuation);
        this.vm = userVm;
    }

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        QrCodeStore qrCodeStore = new QrCodeStore(this.vm, continuation);
        qrCodeStore.value = responseData;
        return (Continuation) qrCodeStore;
    }

    @Override
    public final Object invoke(List<? extends CollectionEntity> responseData, Continuation<? super Unit> continuation) {
        return ((QrCodeStore) (Object) create(responseData, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // kotlin.ResultKt.throwOnFailure rethrows the exception when the outcome is a Result
        // failure. invoke always passes Unit.INSTANCE, which is not a failure.
        ResultKt.throwOnFailure(outcome);
        List collections = (List) this.value;
        // Called only for its effect, and its return value is ignored. It runs before the list is
        // published.
        this.vm.getUserInfo();
        this.vm.getCollectionData().setSuccess(collections);
        return Unit.INSTANCE;
    }
}
