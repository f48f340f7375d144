package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.ParentTaskEntity
import com.open.pxt.vm.JigsawVm

/**
 * Returns the raw response; errors propagate to the caller.
 */
class ParentsTaskLogCoroutine(private val vm: JigsawVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<ParentTaskEntity>> {
    override suspend fun invoke(): BaseResponse<List<ParentTaskEntity>> = vm.repository.api.getParentsTaskLog()
}
