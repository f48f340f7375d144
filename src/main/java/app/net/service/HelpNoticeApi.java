package app.net.service;

import com.open.pxt.datasource.entity.BannerEntity;
import com.open.pxt.datasource.entity.BaseResponse;
import com.open.pxt.datasource.entity.MessageEntity;
import com.open.pxt.datasource.entity.QQEntity;
import com.open.pxt.datasource.entity.QuestionHelpEntity;
import com.open.pxt.datasource.entity.TaskEntity;

import kotlin.coroutines.Continuation;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * Help, notice, task and banner endpoints; several return raw String payloads that callers parse
 * or display themselves.
 */
public interface HelpNoticeApi {
    @GET("base/getAboutUs")
    Object getAboutUs(Continuation<? super BaseResponse<String>> continuation);

    @GET("base/getQQ")
    Object getQq(Continuation<? super BaseResponse<QQEntity>> continuation);

    @GET("base/getActivityExplain")
    Object getActivityExplain(Continuation<? super BaseResponse<String>> continuation);

    @GET("base/getAgreementExplain")
    Object getAgreementExplain(Continuation<? super BaseResponse<String>> continuation);

    @GET("base/getShowGoldConfig")
    Object getShowGoldConfig(Continuation<? super BaseResponse<String>> continuation);

    /**
     * channelCode goes as a query parameter, so the rule text fetched depends on the channel
     * passed.
     */
    @GET("base/getWithdrawRuleTig")
    Object getWithdrawRuleTig(@Query("channelCode") String channelCode, Continuation<? super BaseResponse<String>> continuation);

    /**
     * The result is typed Long, so the JSON value must fit a 64-bit integer.
     */
    @GET("base/getDayMaxRunStep")
    Object getDayMaxRunStep(Continuation<? super BaseResponse<Long>> continuation);

    @GET("getUserQuestionHelps")
    Object getUserQuestionHelps(Continuation<? super BaseResponse<List<QuestionHelpEntity>>> continuation);

    /**
     * This is a GET keyed by helpId returning an Integer; the matching vote is sent by
     * clickUserHelpUseful.
     */
    @GET("getUserHelpUseful")
    Object getUserHelpUseful(@Query("helpId") String helpId, Continuation<? super BaseResponse<Integer>> continuation);

    @GET("base/getSysNoticeInfo")
    Object getSysNoticeInfo(Continuation<? super BaseResponse<List<MessageEntity>>> continuation);

    /**
     * taskType and isMore both travel as strings in the query, so any flag value must be given as
     * text.
     */
    @GET("base/getTaskList")
    Object getTaskList(@Query("taskType") String taskType, @Query("isMore") String isMore, Continuation<? super BaseResponse<List<TaskEntity>>> continuation);

    @GET("base/getBanner")
    Object getBanner(@Query("type") String bannerType, Continuation<? super BaseResponse<List<BannerEntity>>> continuation);

    @FormUrlEncoded
    @POST("clickUserHelpUseful")
    Object clickUserHelpUseful(@Field("helpId") String helpId, @Field("isUseful") String isUseful, Continuation<? super BaseResponse<String>> continuation);

    @FormUrlEncoded
    @POST("noticeRead")
    Object noticeRead(@Field("noticeId") String noticeId, Continuation<? super BaseResponse<String>> continuation);

    /**
     * The form field is named "context"; the server reads the message under that exact key.
     */
    @FormUrlEncoded
    @POST("ideaAppeal")
    Object ideaAppeal(@Field("contact") String contact, @Field("context") String context, Continuation<? super BaseResponse<String>> continuation);
}
