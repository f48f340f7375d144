/*
 * Fetches the tree list from TreeVm's repository. The fetch is offered both as an extension and as
 * a no-argument suspend function object.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.TreeEntity
import com.open.pxt.vm.TreeVm

suspend fun TreeVm.getTrees(): BaseResponse<List<TreeEntity>> = repository.api.getTrees()

/**
 * JvmSuppressWildcards keeps the JVM list type free of wildcards.
 */
class TreesCoroutine(private val vm: TreeVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<TreeEntity>> {
    override suspend fun invoke(): BaseResponse<List<TreeEntity>> = vm.getTrees()
}
