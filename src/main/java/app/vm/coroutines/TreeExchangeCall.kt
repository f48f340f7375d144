package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.TreeVm

/**
 * Uses vm.repository, a different member from userRepository in TreeGoldAddCall.
 */
class TreeExchangeCall(private val vm: TreeVm, private val treeId: Int) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.repository.api.treeExchange(treeId)
}
