/*
 * Holds a tree id from construction and, when invoked, requests that tree's exchange through
 * TreeVm's repository API.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.TreeVm

class TreeExchangeCall(private val treeVm: TreeVm, private val treeId: Int) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = treeVm.repository.api.treeExchange(treeId)
}
