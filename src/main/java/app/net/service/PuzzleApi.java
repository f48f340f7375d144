package app.net.service;

import com.open.pxt.datasource.entity.BaseResponse;
import com.open.pxt.datasource.entity.GetUpTopEntity;
import com.open.pxt.datasource.entity.JigsawEntity;
import com.open.pxt.datasource.entity.JigsawInfoEntity;
import com.open.pxt.datasource.entity.ParentTaskEntity;
import com.open.pxt.datasource.entity.PoemEntity;
import com.open.pxt.datasource.entity.PunchEntity;
import com.open.pxt.datasource.entity.PunchRankEntity;

import kotlin.coroutines.Continuation;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * Puzzle and punch endpoints, all suspend functions returning BaseResponse wrappers.
 */
public interface PuzzleApi {

    @GET("base/getPuzzleIndex")
    Object getPuzzleIndex(Continuation<? super BaseResponse<List<JigsawEntity>>> continuation);

    @GET("getPuzzleSite")
    Object getPuzzleSite(@Query("puzzleId") String puzzleId, Continuation<? super BaseResponse<JigsawInfoEntity>> continuation);

    /**
     * BaseResponse<Object> means the payload is not mapped to a typed entity; callers can rely
     * only on the wrapper fields.
     */
    @POST("completePuzzle")
    @FormUrlEncoded
    Object completePuzzle( @Field("puzzleId") String puzzleId,Continuation<? super BaseResponse<Object>> continuation);

    @GET("getTodayGetUpTop")
    Object getTodayGetUpTop(Continuation<? super BaseResponse<List<GetUpTopEntity>>> continuation);

    @POST("callParents")
    Object callParents(Continuation<? super BaseResponse<PunchEntity>> continuation);

    @GET("getParentsEnjoy")
    Object getParentsEnjoy(Continuation<? super BaseResponse<PoemEntity>> continuation);

    @POST("extractPuzzle")
    @FormUrlEncoded
    Object extractPuzzle(@Field("puzzleId") String puzzleId, Continuation<? super BaseResponse<PunchEntity>> continuation);

    @GET("getFriendsPunchRank")
    Object getFriendsPunchRank( Continuation<? super BaseResponse<List<PunchRankEntity>>> continuation);

    @POST("getUpPunch")
    Object getUpPunch( Continuation<? super BaseResponse<PunchEntity>> continuation);

    /**
     * Returns a plain String payload rather than an entity.
     */
    @GET("getParentsDayTask")
    Object getParentsDayTask( Continuation<? super BaseResponse<String>> continuation);

    @GET("getParentsTaskLog")
    Object getParentsTaskLog( Continuation<? super BaseResponse<List<ParentTaskEntity>>> continuation);

}
