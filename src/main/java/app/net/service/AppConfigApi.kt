/*
 * Declares the app-config and login endpoints as Retrofit suspend functions, each returning a
 * parsed BaseResponse wrapper. GET methods send their arguments as query parameters, and the POST
 * methods marked FormUrlEncoded send them as form fields. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this interface.
 */
package app.net.service

import com.open.pxt.datasource.entity.AdConfigEntity
import com.open.pxt.datasource.entity.AdEntity
import com.open.pxt.datasource.entity.ApkVersionEntity
import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.HomeTabEntity
import com.open.pxt.datasource.entity.LoginEntity
import com.open.pxt.datasource.entity.PunchClockEntity
import com.open.pxt.datasource.entity.UserDaySignEntity

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query


/**
 * Retrofit interface of suspend functions; seen from Java each takes a trailing Continuation and
 * returns the suspend result or the suspension marker, not the response itself.
 */
interface AppConfigApi {
    @GET("base/getAppTabs")
    suspend fun getAppTabs(): BaseResponse<List<HomeTabEntity>>

    /**
     * The version parameter is an Int, so a value of 12 is sent as version=12.
     */
    @GET("base/getApkNewVersion")
    suspend fun getApkNewVersion(@Query("version") versionName: Int): BaseResponse<ApkVersionEntity>

    @GET("base/getADConfig")
    suspend fun getAdConfig(): BaseResponse<AdEntity>

    /**
     * Retrofit leaves a null type out of the query string.
     */
    @GET("base/getADConfigByType")
    suspend fun getAdConfigByType(@Query("type") type: String?): BaseResponse<AdConfigEntity>

    /**
     * The path literal is sent exactly as written. Renaming the method does not change the URL.
     */
    @GET("base/getPunchNoticeConig")
    suspend fun getPunchNoticeConfig(): BaseResponse<PunchClockEntity>

    /**
     * Both values go in the form body. Retrofit omits a null field.
     */
    @POST("oauth/phoneLogin")
    @FormUrlEncoded
    suspend fun phoneLogin(@Field("code") code: String?, @Field("phone") phone: String?): BaseResponse<LoginEntity>

    /**
     * Posts the given code under the form field named code.
     */
    @POST("oauth/weChatLogin")
    @FormUrlEncoded
    suspend fun weChatLogin(@Field("code") wxCode: String?): BaseResponse<LoginEntity>
    @POST("oauth/qqLogin")
    @FormUrlEncoded
    suspend fun qqLogin(@Field("code") code: String?): BaseResponse<LoginEntity>
    /**
     * The invite code goes out under inviteCode, and the data is parsed as a UserDaySignEntity.
     */
    @POST("receiveRedPacket")
    @FormUrlEncoded
    suspend fun receiveRedPacket(@Field("inviteCode") code: String?): BaseResponse<UserDaySignEntity>
}
