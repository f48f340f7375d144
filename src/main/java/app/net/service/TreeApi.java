package app.net.service;

import com.open.pxt.datasource.entity.BaseResponse;
import com.open.pxt.datasource.entity.TreeConfigEntity;
import com.open.pxt.datasource.entity.TreeEntity;
import com.open.pxt.datasource.entity.UserPlantTreeEntity;

import kotlin.coroutines.Continuation;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import java.util.List;

/**
 * Tree planting endpoints.
 */
public interface TreeApi {
    @GET("getTrees")
    Object getTrees(Continuation<? super BaseResponse<List<TreeEntity>>> continuation);

    /**
     * The path "getUserPlatTrees" differs from the method name, and the path is what is sent.
     */
    @GET("getUserPlatTrees")
    Object getUserPlantTrees(Continuation<? super BaseResponse<UserPlantTreeEntity>> continuation);

    @GET("getPlanTreeConfig")
    Object getPlanTreeConfig(Continuation<? super BaseResponse<TreeConfigEntity>> continuation);

    /**
     * goldNumber and treeId are ints sent as form fields.
     */
    @FormUrlEncoded
    @POST("treesPlantCollectGold")
    Object treesPlantCollectGold(@Field("goldNumber") int number, @Field("treeId") int treeId, Continuation<? super BaseResponse<String>> continuation);

    /**
     * The parameter is named goldNumber but is sent as the "treeId" field, so callers must pass a
     * tree id.
     */
    @FormUrlEncoded
    @POST("treeExchange")
    Object treeExchange(@Field("treeId") int goldNumber, Continuation<? super BaseResponse<String>> continuation);
}
