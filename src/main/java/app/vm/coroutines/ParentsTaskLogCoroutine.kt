/*
 * Fetches the parents' task log list from JigsawVm's repository. The fetch is offered both as an
 * extension and as a no-argument suspend function object.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.ParentTaskEntity
import com.open.pxt.vm.JigsawVm

suspend fun JigsawVm.getParentsTaskLog(): BaseResponse<List<ParentTaskEntity>> = repository.api.getParentsTaskLog()

/**
 * JvmSuppressWildcards keeps the JVM signature as a plain List of ParentTaskEntity rather than a
 * wildcard list type.
 */
class ParentsTaskLogCoroutine(private val vm: JigsawVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<ParentTaskEntity>> {
    override suspend fun invoke(): BaseResponse<List<ParentTaskEntity>> = vm.getParentsTaskLog()
}
