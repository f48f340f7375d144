/*
 * Retrofit calls behind the account pages: profile, sign-in days, invite and SMS codes, trade
 * password and pay methods, gold rewards, withdrawal and walk data. Paths without a leading slash
 * resolve against the Retrofit base URL, and those starting with base/ share that prefix. Calls
 * that send data use form fields and so carry @FormUrlEncoded. The bodiless POSTs and the GETs
 * carry none. Every reply comes wrapped in BaseResponse, whose payload type differs per call.
 */
package app.net.service

import com.open.pxt.datasource.entity.AccountInfoEntity
import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.CollectionEntity
import com.open.pxt.datasource.entity.DrinkWaterTipsEntity
import com.open.pxt.datasource.entity.FriendEntity
import com.open.pxt.datasource.entity.MoneyLogEntity
import com.open.pxt.datasource.entity.MoneySelectEntity
import com.open.pxt.datasource.entity.PayMethodEntity
import com.open.pxt.datasource.entity.SignDaysEntity
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.datasource.entity.UserInfoEntity
import com.open.pxt.datasource.entity.WalkHistoryEntity
import com.open.pxt.datasource.entity.WalletEntity

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query


/**
 * User, sign-in, wallet and withdrawal endpoints, all Kotlin suspend functions.
 */
interface UserWalletApi {

    @POST("userDaySign")
    suspend fun userDaySign(): BaseResponse<UserDaySignEntity>
    @GET("getUserWalkLog")
    suspend fun getUserWalkLog(): BaseResponse<WalkHistoryEntity>

    /**
     * goldDouble, goldAdd, drinkWaterPunch and firstLoginAddGold all return UserDaySignEntity,
     * just like userDaySign.
     */
    @FormUrlEncoded
    @POST("goldDouble")
    suspend fun goldDouble(@Field("goldNumber") goldNumber: Int): BaseResponse<UserDaySignEntity>

    @POST("oauth/loginOut")
    suspend fun loginOut(): BaseResponse<String>

    @GET("getUserQrCode")
    suspend fun getUserQrCode(): BaseResponse<List<CollectionEntity>>

    @GET("getUserInfo")
    suspend fun getUserInfo(): BaseResponse<UserInfoEntity>

    @GET("base/getUserSignDays")
    suspend fun getUserSignDays(): BaseResponse<SignDaysEntity>

    @GET("base/getInviteQrCode")
    suspend fun getInviteQrCode(): BaseResponse<String>

    @GET("base/sendMsgCode")
    suspend fun sendMsgCode(@Query("phone") phone: String?): BaseResponse<String>

    /**
     * The first argument is sent as newTradePassword and the second as oldTradePassword, so
     * callers must pass the new one first.
     */
    @FormUrlEncoded
    @POST("setTradePassword")
    suspend fun setTradePassword(@Field("newTradePassword") md5tradePas: String?, @Field("oldTradePassword") pas: String?): BaseResponse<Any>

    /**
     * The field names accout and accoutType go out exactly as spelled here.
     */
    @FormUrlEncoded
    @POST("savePayMethod")
    suspend fun savePayMethod(@Field("accout") accout: String?, @Field("accoutType") type: String?): BaseResponse<Any>

    @GET("base/getPayMethod")
    suspend fun getPayMethod(): BaseResponse<List<PayMethodEntity>>

    @FormUrlEncoded
    @POST("getMoney")
    suspend fun getMoney(@Field("accountType") type: String?, @Field("goldNumber") number: Int, @Field("tradePassword") tradePas: String?): BaseResponse<String>

    @GET("base/getGoldRate")
    suspend fun getGoldRate(): BaseResponse<String>

    @FormUrlEncoded
    @POST("bindPhone")
    suspend fun bindPhone(@Field("code") code: String?, @Field("phone") phone: String?): BaseResponse<String>

    @GET("getAccountInfo")
    suspend fun getAccountInfo(): BaseResponse<List<AccountInfoEntity>>

    @FormUrlEncoded
    @POST("goldAdd")
    suspend fun goldAdd(@Field("taskId") id: Int): BaseResponse<UserDaySignEntity>


    @GET("getFriendsList")
    suspend fun getFriendsList(): BaseResponse<List<FriendEntity>>

    @GET("getMoneySelectList")
    suspend fun getMoneySelectList(): BaseResponse<List<MoneySelectEntity>>

    @GET("getMoneyLog")
    suspend fun getMoneyLog(): BaseResponse<List<MoneyLogEntity>>

    @GET("getDrinkWaterTips")
    suspend fun getDrinkWaterTips(): BaseResponse<DrinkWaterTipsEntity>

    @FormUrlEncoded
    @POST("drinkWaterPunch")
    suspend fun drinkWaterPunch(@Field("cupNo") cupNo: Int, @Field("goldNumber") goldNumber: Int): BaseResponse<UserDaySignEntity>

    @GET("getMyWallet")
    suspend fun getMyWallet(): BaseResponse<WalletEntity>

    /**
     * Each value is sent as its string form: for example, calorie 120.5, kilometre 3.5 and steps
     * 12000.
     */
    @FormUrlEncoded
    @POST("modifyTodayWalkData")
    suspend fun modifyTodayWalkData(@Field("calorie") calorie: Double, @Field("kilometre") kilometre: Double, @Field("steps") steps: Long): BaseResponse<String>

    @FormUrlEncoded
    @POST("firstLoginAddGold")
    suspend fun firstLoginAddGold(@Field("goldNumber") goldNumber: Int): BaseResponse<UserDaySignEntity>
}
