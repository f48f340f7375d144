/*
 * Fetches the user's planted-tree data from TreeVm's repository. The fetch is offered both as an
 * extension and as a no-argument suspend function object, which fits the block parameter type of
 * BaseViewModel.launch.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.UserPlantTreeEntity
import com.open.pxt.vm.TreeVm

suspend fun TreeVm.getUserPlatTrees(): BaseResponse<UserPlantTreeEntity> =
    repository.api.getUserPlantTrees()

class UserPlantTreesCoroutine(private val vm: TreeVm) : suspend () -> BaseResponse<UserPlantTreeEntity> {
    override suspend fun invoke(): BaseResponse<UserPlantTreeEntity> = vm.getUserPlatTrees()
}
