package app.net.service;

import com.open.pxt.datasource.entity.AdConfigEntity;
import com.open.pxt.datasource.entity.AdEntity;
import com.open.pxt.datasource.entity.ApkVersionEntity;
import com.open.pxt.datasource.entity.BaseResponse;
import com.open.pxt.datasource.entity.HomeTabEntity;
import com.open.pxt.datasource.entity.LoginEntity;
import com.open.pxt.datasource.entity.PunchClockEntity;
import com.open.pxt.datasource.entity.UserDaySignEntity;

import kotlin.coroutines.Continuation;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * Retrofit interface whose methods take a trailing Continuation, so each is a Kotlin suspend
 * function seen from Java; the Object return is the suspend result or the suspension marker, not
 * the response itself.
 */
public interface AppConfigApi {
    @GET("base/getAppTabs")
    Object getAppTabs(Continuation<? super BaseResponse<List<HomeTabEntity>>> continuation);

    @GET("base/getApkNewVersion")
    Object getApkNewVersion(@Query("version") int versionName, Continuation<? super BaseResponse<ApkVersionEntity>> continuation);

    @GET("base/getADConfig")
    Object getAdConfig(Continuation<? super BaseResponse<AdEntity>> continuation);

    @GET("base/getADConfigByType")
    Object getAdConfigByType(@Query("type") String type, Continuation<? super BaseResponse<AdConfigEntity>> continuation);

    /**
     * The path spelling "getPunchNoticeConig" is what goes on the wire; correcting it here would
     * change the requested URL.
     */
    @GET("base/getPunchNoticeConig")
    Object getPunchNoticeConfig(Continuation<? super BaseResponse<PunchClockEntity>> continuation);

    @POST("oauth/phoneLogin")
    @FormUrlEncoded
    Object phoneLogin(@Field("code") String code, @Field("phone") String phone, Continuation<? super BaseResponse<LoginEntity>> continuation);

    @POST("oauth/weChatLogin")
    @FormUrlEncoded
    Object weChatLogin(@Field("code") String wxCode, Continuation<? super BaseResponse<LoginEntity>> continuation);
    @POST("oauth/qqLogin")
    @FormUrlEncoded
    Object qqLogin(@Field("code") String code, Continuation<? super BaseResponse<LoginEntity>> continuation);
    /**
     * The path has no "base/" prefix, unlike the read-only config calls above.
     */
    @POST("receiveRedPacket")
    @FormUrlEncoded
    Object receiveRedPacket(@Field("inviteCode") String code, Continuation<? super BaseResponse<UserDaySignEntity>> continuation);
}
