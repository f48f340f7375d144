/*
 * Wraps the puzzle index API call as a suspend function and as a view-model-bound suspend lambda.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.JigsawEntity
import com.open.pxt.vm.JigsawVm

suspend fun jigsawListCall(
    vm: JigsawVm
): BaseResponse<List<JigsawEntity>> {
    return vm.repository.api.getPuzzleIndex()
}

/**
 * The annotation stops Kotlin from emitting a wildcard for List in the JVM generic signature.
 */
class JigsawListCall(private val vm: JigsawVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<JigsawEntity>> {
    override suspend fun invoke(): BaseResponse<List<JigsawEntity>> = jigsawListCall(vm)
}
