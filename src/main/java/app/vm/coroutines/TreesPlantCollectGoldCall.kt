package app.vm.coroutines

import com.open.pxt.vm.TreeVm

/**
 * i and i1 are passed in this order, so swapping them changes the request.
 */
suspend fun TreesPlantCollectGoldCall(treeVm: TreeVm, i: Int, i1: Int) = treeVm.repository.api.treesPlantCollectGold(i, i1)
