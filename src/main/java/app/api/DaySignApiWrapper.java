package app.api;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.net.service.UserWalletApi;

import com.open.pxt.datasource.entity.BaseResponse;
import com.open.pxt.datasource.entity.UserDaySignEntity;

/**
 * Thin wrapper that sends day-sign calls to UserWalletApi.
 */
public final class DaySignApiWrapper {
    public final UserWalletApi api;

    public DaySignApiWrapper(UserWalletApi userWalletApi) {
        Intrinsics.checkNotNullParameter(userWalletApi, "api");
        this.api = userWalletApi;
    }

    /**
     * Suspend function in Java form: passes taskId and the continuation to goldAdd unchanged and
     * returns whatever it returns.
     */
    public final Object fetchDaySign(int taskId, Continuation<? super BaseResponse<UserDaySignEntity>> continuation) {
        return this.api.goldAdd(taskId, continuation);
    }
}
