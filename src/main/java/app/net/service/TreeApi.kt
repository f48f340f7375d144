/*
 * Retrofit declarations for the tree feature. Three GETs read the tree list, the user's planted
 * trees and the planting config. Two form-encoded POSTs collect gold from a tree and exchange one.
 * Each call is a suspend function that returns the server's BaseResponse wrapper.
 */
package app.net.service

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.TreeConfigEntity
import com.open.pxt.datasource.entity.TreeEntity
import com.open.pxt.datasource.entity.UserPlantTreeEntity

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST


interface TreeApi {
    @GET("getTrees")
    suspend fun getTrees(): BaseResponse<List<TreeEntity>>

    @GET("getUserPlatTrees")
    suspend fun getUserPlantTrees(): BaseResponse<UserPlantTreeEntity>

    @GET("getPlanTreeConfig")
    suspend fun getPlanTreeConfig(): BaseResponse<TreeConfigEntity>

    @FormUrlEncoded
    @POST("treesPlantCollectGold")
    suspend fun treesPlantCollectGold(@Field("goldNumber") number: Int, @Field("treeId") treeId: Int): BaseResponse<String>

    /**
     * Whatever is passed as goldNumber goes out as the form field treeId.
     */
    @FormUrlEncoded
    @POST("treeExchange")
    suspend fun treeExchange(@Field("treeId") goldNumber: Int): BaseResponse<String>
}
