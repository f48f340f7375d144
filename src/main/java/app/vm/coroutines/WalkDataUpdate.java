/*
 * Handles the server's string response to a step exchange for the settings view model. It adds the
 * exchanged step count to a running total kept in preferences, records the current time, and
 * publishes both the new total and the response. The step count is captured when the handler is
 * built and carried into every instance create makes, while the response string is bound afresh on
 * each call.
 */
package app.vm.coroutines;

import app.runtime.android.util.CoroutineUtils;

import com.open.pxt.vm.SettingVm;
import app.core.base.util.PreferenceHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.open.pxt.vm.SettingVm$modifyTodayWalkData$4", f = "SettingVm.kt", l = {}, m = "invokeSuspend")
public final class WalkDataUpdate extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
    public Object value;
    public final SettingVm vm;
    // Steps covered by this exchange, fixed at construction and added to the stored total. There
    // is no range check, so a negative value lowers the total.
    public final long $stepCount;

    public WalkDataUpdate(SettingVm settingVm, long j) {
        this(settingVm, j, null);
    }

    public WalkDataUpdate(SettingVm settingVm, long j, Continuation continuation) {
        super(2, continuation);
        this.vm = settingVm;
        this.$stepCount = j;
    }

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        WalkDataUpdate walkDataUpdate = new WalkDataUpdate(this.vm, this.$stepCount, continuation);
        walkDataUpdate.value = responseData;
        return (Continuation) walkDataUpdate;
    }

    @Override
    public final Object invoke(String responseData, Continuation<? super Unit> continuation) {
        return ((WalkDataUpdate) (Object) create(responseData, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineUtils.throwOnFailure(outcome);
        String shareResult = (String) this.value;
        // Add the exchanged steps to the stored total and remember when it happened
        long longValue = ((Number) PreferenceHelper.get("last_exchange_step", Long.valueOf(0L))).longValue() + this.$stepCount;
        PreferenceHelper.put("last_exchange_step", Long.valueOf(longValue));
        // Wall-clock time in milliseconds since the epoch, taken after the total has been written.
        long currentTimeMillis = System.currentTimeMillis();
        PreferenceHelper.put("last_exchange_time", Long.valueOf(currentTimeMillis));
        // The new running total, not this exchange's step count, is posted to the gold live data
        // before the share state is updated.
        this.vm.getGoldLiveData().postValue(Long.valueOf(longValue));
        this.vm.getShareState().setSuccess(shareResult);
        return Unit.INSTANCE;
    }
}
