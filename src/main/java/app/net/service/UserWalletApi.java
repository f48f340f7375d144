package app.net.service;

import com.open.pxt.datasource.entity.AccountInfoEntity;
import com.open.pxt.datasource.entity.BaseResponse;
import com.open.pxt.datasource.entity.CollectionEntity;
import com.open.pxt.datasource.entity.DrinkWaterTipsEntity;
import com.open.pxt.datasource.entity.FriendEntity;
import com.open.pxt.datasource.entity.MoneyLogEntity;
import com.open.pxt.datasource.entity.MoneySelectEntity;
import com.open.pxt.datasource.entity.PayMethodEntity;
import com.open.pxt.datasource.entity.SignDaysEntity;
import com.open.pxt.datasource.entity.UserDaySignEntity;
import com.open.pxt.datasource.entity.UserInfoEntity;
import com.open.pxt.datasource.entity.WalkHistoryEntity;
import com.open.pxt.datasource.entity.WalletEntity;

import kotlin.coroutines.Continuation;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * User, sign-in, wallet and withdrawal endpoints, all Kotlin suspend functions through the
 * trailing Continuation.
 */
public interface UserWalletApi {

    /**
     * A bodiless POST; no form fields are sent.
     */
    @POST("userDaySign")
    Object userDaySign(Continuation<? super BaseResponse<UserDaySignEntity>> continuation);
    @GET("getUserWalkLog")
    Object getUserWalkLog(Continuation<? super BaseResponse<WalkHistoryEntity>> continuation);

    @FormUrlEncoded
    @POST("goldDouble")
    Object goldDouble(@Field("goldNumber") int goldNumber, Continuation<? super BaseResponse<UserDaySignEntity>> continuation);

    @POST("oauth/loginOut")
    Object loginOut(Continuation<? super BaseResponse<String>> continuation);

    @GET("getUserQrCode")
    Object getUserQrCode(Continuation<? super BaseResponse<List<CollectionEntity>>> continuation);

    @GET("getUserInfo")
    Object getUserInfo(Continuation<? super BaseResponse<UserInfoEntity>> continuation);

    @GET("base/getUserSignDays")
    Object getUserSignDays(Continuation<? super BaseResponse<SignDaysEntity>> continuation);

    @GET("base/getInviteQrCode")
    Object getInviteQrCode(Continuation<? super BaseResponse<String>> continuation);

    /**
     * The phone number is sent as a query string on a GET, so it appears in the request URL.
     */
    @GET("base/sendMsgCode")
    Object sendMsgCode(@Query("phone") String phone, Continuation<? super BaseResponse<String>> continuation);

    /**
     * The new password parameter is named md5tradePas, so callers pass an MD5 digest; the old one
     * is passed as given.
     */
    @FormUrlEncoded
    @POST("setTradePassword")
    Object setTradePassword(@Field("newTradePassword") String md5tradePas, @Field("oldTradePassword") String pas, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The field keys "accout" and "accoutType" are spelled as the server expects and must not be
     * renamed.
     */
    @FormUrlEncoded
    @POST("savePayMethod")
    Object savePayMethod(@Field("accout") String accout, @Field("accoutType") String type, Continuation<? super BaseResponse<Object>> continuation);

    @GET("base/getPayMethod")
    Object getPayMethod(Continuation<? super BaseResponse<List<PayMethodEntity>>> continuation);

    /**
     * The withdrawal sends the account type, the gold amount as an int and the trade password
     * together in one form body.
     */
    @FormUrlEncoded
    @POST("getMoney")
    Object getMoney(@Field("accountType") String type, @Field("goldNumber") int number, @Field("tradePassword") String tradePas, Continuation<? super BaseResponse<String>> continuation);

    @GET("base/getGoldRate")
    Object getGoldRate(Continuation<? super BaseResponse<String>> continuation);

    @FormUrlEncoded
    @POST("bindPhone")
    Object bindPhone(@Field("code") String code, @Field("phone") String phone, Continuation<? super BaseResponse<String>> continuation);

    @GET("getAccountInfo")
    Object getAccountInfo(Continuation<? super BaseResponse<List<AccountInfoEntity>>> continuation);

    /**
     * The int id is sent under the key "taskId".
     */
    @FormUrlEncoded
    @POST("goldAdd")
    Object goldAdd(@Field("taskId") int id, Continuation<? super BaseResponse<UserDaySignEntity>> continuation);


    @GET("getFriendsList")
    Object getFriendsList(Continuation<? super BaseResponse<List<FriendEntity>>> continuation);

    @GET("getMoneySelectList")
    Object getMoneySelectList(Continuation<? super BaseResponse<List<MoneySelectEntity>>> continuation);

    @GET("getMoneyLog")
    Object getMoneyLog(Continuation<? super BaseResponse<List<MoneyLogEntity>>> continuation);

    @GET("getDrinkWaterTips")
    Object getDrinkWaterTips(Continuation<? super BaseResponse<DrinkWaterTipsEntity>> continuation);

    @FormUrlEncoded
    @POST("drinkWaterPunch")
    Object drinkWaterPunch(@Field("cupNo") int cupNo, @Field("goldNumber") int goldNumber, Continuation<? super BaseResponse<UserDaySignEntity>> continuation);

    @GET("getMyWallet")
    Object getMyWallet(Continuation<? super BaseResponse<WalletEntity>> continuation);

    /**
     * Calorie and kilometre are doubles and steps is a long; Retrofit turns each into its string
     * form in the form body.
     */
    @FormUrlEncoded
    @POST("modifyTodayWalkData")
    Object modifyTodayWalkData(@Field("calorie") double calorie, @Field("kilometre") double kilometre, @Field("steps") long steps, Continuation<? super BaseResponse<String>> continuation);

    @FormUrlEncoded
    @POST("firstLoginAddGold")
    Object firstLoginAddGold(@Field("goldNumber") int goldNumber, Continuation<? super BaseResponse<UserDaySignEntity>> continuation);
}
