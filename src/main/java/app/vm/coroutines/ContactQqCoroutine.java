/*
 * Suspend lambda that takes the QQEntity from the contact request and saves its customer and fans
 * QQ values to preferences under contact_qq and fans_qq. A null entity writes nothing, so
 * previously stored values stay. create and invoke each build a fresh copy bound to the response,
 * and invokeSuspend completes without suspending.
 */
package app.vm.coroutines;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.core.base.util.PreferenceHelper;

import com.open.pxt.datasource.entity.QQEntity;

@DebugMetadata(c = "com.open.pxt.vm.SettingVm$getContactQQ$2", f = "SettingVm.kt", l = {}, m = "invokeSuspend")
public final class ContactQqCoroutine extends SuspendLambda implements Function2<QQEntity, Continuation<? super Unit>, Object> {
    public Object entity;

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        ContactQqCoroutine contactQqCoroutine = new ContactQqCoroutine(continuation);
        contactQqCoroutine.entity = responseData;
        return (Continuation<Unit>) (Continuation) contactQqCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Rethrows a failure carried by the resumed outcome; invoke passes Unit, so that path
        // continues.
        ResultKt.throwOnFailure(outcome);
        QQEntity qqEntity = (QQEntity) this.entity;
        // Both keys are written together from one entity, so they come from the same response.
        if (qqEntity != null) {
            PreferenceHelper.put("contact_qq", qqEntity.getCustomerQq());
            PreferenceHelper.put("fans_qq", qqEntity.getFansQq());
        }
        return Unit.INSTANCE;
    }

    public ContactQqCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(QQEntity responseData, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        ContactQqCoroutine contactQqCoroutine = new ContactQqCoroutine(continuation);
        contactQqCoroutine.entity = responseData;
        return contactQqCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
