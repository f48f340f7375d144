package app.vm.coroutines

import com.open.pxt.vm.TreeVm

/**
 * Goes through userRepository.fetchDaySign rather than its api, passing i unchanged.
 */
suspend fun TreeGoldAddCall(treeVm: TreeVm, i: Int) = treeVm.userRepository.fetchDaySign(i)
