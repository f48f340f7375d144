/*
 * Declares the help, notice, banner and task endpoints as Retrofit suspend functions. Text content
 * such as the about-us and agreement pages comes back as BaseResponse<String>, collections as
 * BaseResponse<List<…>>, and numbers as Long or Int. GET arguments become query parameters, and
 * the FormUrlEncoded POSTs send form fields. Retrofit drops an argument that is null from the
 * request.
 */
package app.net.service

import com.open.pxt.datasource.entity.BannerEntity
import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.MessageEntity
import com.open.pxt.datasource.entity.QQEntity
import com.open.pxt.datasource.entity.QuestionHelpEntity
import com.open.pxt.datasource.entity.TaskEntity

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query


interface HelpNoticeApi {
    @GET("base/getAboutUs")
    suspend fun getAboutUs(): BaseResponse<String>

    @GET("base/getQQ")
    suspend fun getQq(): BaseResponse<QQEntity>

    @GET("base/getActivityExplain")
    suspend fun getActivityExplain(): BaseResponse<String>

    @GET("base/getAgreementExplain")
    suspend fun getAgreementExplain(): BaseResponse<String>

    @GET("base/getShowGoldConfig")
    suspend fun getShowGoldConfig(): BaseResponse<String>

    /**
     * With a null channelCode, the URL has no channelCode parameter.
     */
    @GET("base/getWithdrawRuleTig")
    suspend fun getWithdrawRuleTig(@Query("channelCode") channelCode: String?): BaseResponse<String>

    /**
     * The daily step maximum is read as a Long, so a value beyond Int range still fits.
     */
    @GET("base/getDayMaxRunStep")
    suspend fun getDayMaxRunStep(): BaseResponse<Long>

    @GET("getUserQuestionHelps")
    suspend fun getUserQuestionHelps(): BaseResponse<List<QuestionHelpEntity>>

    /**
     * Reads an Int result for one help id. clickUserHelpUseful is the POST that sends the isUseful
     * flag for the same id.
     */
    @GET("getUserHelpUseful")
    suspend fun getUserHelpUseful(@Query("helpId") helpId: String?): BaseResponse<Int>

    @GET("base/getSysNoticeInfo")
    suspend fun getSysNoticeInfo(): BaseResponse<List<MessageEntity>>

    /**
     * Both taskType and isMore are strings, so callers pass them already in the text form the
     * query carries.
     */
    @GET("base/getTaskList")
    suspend fun getTaskList(@Query("taskType") taskType: String?, @Query("isMore") isMore: String?): BaseResponse<List<TaskEntity>>

    @GET("base/getBanner")
    suspend fun getBanner(@Query("type") bannerType: String?): BaseResponse<List<BannerEntity>>

    /**
     * Retrofit requires FormUrlEncoded for Field parameters. The order of the two annotations does
     * not matter.
     */
    @FormUrlEncoded
    @POST("clickUserHelpUseful")
    suspend fun clickUserHelpUseful(@Field("helpId") helpId: String?, @Field("isUseful") isUseful: String?): BaseResponse<String>

    @FormUrlEncoded
    @POST("noticeRead")
    suspend fun noticeRead(@Field("noticeId") noticeId: String?): BaseResponse<String>

    /**
     * The contact goes under contact, and the text goes under the form field named context.
     */
    @FormUrlEncoded
    @POST("ideaAppeal")
    suspend fun ideaAppeal(@Field("contact") contact: String?, @Field("context") context: String?): BaseResponse<String>
}
