package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.TreeEntity
import com.open.pxt.vm.TreeVm

/**
 * Returns the raw response; errors propagate to the caller.
 */
class TreesCoroutine(private val vm: TreeVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<TreeEntity>> {
    override suspend fun invoke(): BaseResponse<List<TreeEntity>> = vm.repository.api.getTrees()
}
