package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.TreeVm

/**
 * goldNumber and treeId are passed in this order, so swapping them changes the request.
 */
class TreesPlantCollectGoldCall(private val vm: TreeVm, private val goldNumber: Int, private val treeId: Int) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.repository.api.treesPlantCollectGold(goldNumber, treeId)
}
