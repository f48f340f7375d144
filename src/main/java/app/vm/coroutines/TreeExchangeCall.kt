package app.vm.coroutines

import com.open.pxt.vm.TreeVm

/**
 * Uses treeVm.repository, a different member from userRepository in TreeGoldAddCall.
 */
suspend fun TreeExchangeCall(treeVm: TreeVm, i: Int) = treeVm.repository.api.treeExchange(i)
