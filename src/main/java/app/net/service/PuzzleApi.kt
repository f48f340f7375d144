/*
 * Declares the jigsaw, wake-up punch and parent-task endpoints as Retrofit suspend functions
 * returning BaseResponse wrappers. A puzzle id goes as a query parameter on the GET and as a form
 * field on the FormUrlEncoded POSTs. callParents and getUpPunch are POSTs with no fields, so they
 * are not form-encoded.
 */
package app.net.service

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.GetUpTopEntity
import com.open.pxt.datasource.entity.JigsawEntity
import com.open.pxt.datasource.entity.JigsawInfoEntity
import com.open.pxt.datasource.entity.ParentTaskEntity
import com.open.pxt.datasource.entity.PoemEntity
import com.open.pxt.datasource.entity.PunchEntity
import com.open.pxt.datasource.entity.PunchRankEntity

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query


interface PuzzleApi {

    @GET("base/getPuzzleIndex")
    suspend fun getPuzzleIndex(): BaseResponse<List<JigsawEntity>>

    @GET("getPuzzleSite")
    suspend fun getPuzzleSite(@Query("puzzleId") puzzleId: String?): BaseResponse<JigsawInfoEntity>

    /**
     * The data is typed Any, so only the wrapper's own fields have a fixed shape.
     */
    @POST("completePuzzle")
    @FormUrlEncoded
    suspend fun completePuzzle(@Field("puzzleId") puzzleId: String?): BaseResponse<Any>

    @GET("getTodayGetUpTop")
    suspend fun getTodayGetUpTop(): BaseResponse<List<GetUpTopEntity>>

    /**
     * This has no FormUrlEncoded annotation because Retrofit rejects a form-encoded method that
     * has no Field parameter.
     */
    @POST("callParents")
    suspend fun callParents(): BaseResponse<PunchEntity>

    @GET("getParentsEnjoy")
    suspend fun getParentsEnjoy(): BaseResponse<PoemEntity>

    /**
     * Answers with a PunchEntity, the same type that callParents and getUpPunch return.
     */
    @POST("extractPuzzle")
    @FormUrlEncoded
    suspend fun extractPuzzle(@Field("puzzleId") puzzleId: String?): BaseResponse<PunchEntity>

    @GET("getFriendsPunchRank")
    suspend fun getFriendsPunchRank(): BaseResponse<List<PunchRankEntity>>

    @POST("getUpPunch")
    suspend fun getUpPunch(): BaseResponse<PunchEntity>

    /**
     * The day task comes back as plain text in BaseResponse<String>.
     */
    @GET("getParentsDayTask")
    suspend fun getParentsDayTask(): BaseResponse<String>

    @GET("getParentsTaskLog")
    suspend fun getParentsTaskLog(): BaseResponse<List<ParentTaskEntity>>

}
