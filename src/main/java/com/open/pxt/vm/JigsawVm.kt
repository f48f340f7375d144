/*
 * Exposes puzzle, poem, punch and parent-task requests to the UI, each writing its result into its
 * own ResultLiveData. Each holder is created lazily on first access and gets its own distinct
 * constructor number. Most methods pass a repository.api call to requestWithHolder or launch
 * together with the target holder. Observers must watch the matching holder to see a result.
 */
package com.open.pxt.vm

import app.api.PuzzleRepository
import app.lifecycle.state.BaseViewModel
import app.lifecycle.state.ResultLiveData
import com.open.pxt.datasource.entity.GetUpTopEntity
import com.open.pxt.datasource.entity.JigsawEntity
import com.open.pxt.datasource.entity.JigsawInfoEntity
import com.open.pxt.datasource.entity.ParentTaskEntity
import com.open.pxt.datasource.entity.PoemEntity
import com.open.pxt.datasource.entity.PunchEntity
import com.open.pxt.datasource.entity.PunchRankEntity
import app.viewmodel.launch
import app.viewmodel.requestWithHolder
import app.vm.coroutines.CallParentsCall
import app.vm.coroutines.ParentsTaskLogCoroutine

class JigsawVm(repo: PuzzleRepository) : BaseViewModel() {
    val repository = repo
    val jigsawListHolder:ResultLiveData<List<JigsawEntity>> by lazy { ResultLiveData(500) }
    val poemHolder:ResultLiveData<PoemEntity> by lazy { ResultLiveData(501) }
    val jigsawInfoHolder:ResultLiveData<JigsawInfoEntity> by lazy { ResultLiveData(36) }
    val punchHolder:ResultLiveData<PunchEntity> by lazy { ResultLiveData(37) }
    val stringHolder:ResultLiveData<String> by lazy { ResultLiveData(38) }
    val parentTaskHolder:ResultLiveData<List<ParentTaskEntity>> by lazy { ResultLiveData(39) }
    val puzzleSiteHolder:ResultLiveData<PunchEntity> by lazy { ResultLiveData(40) }
    val punchEntityHolder:ResultLiveData<PunchEntity> by lazy { ResultLiveData(41) }
    val getUpTopHolder:ResultLiveData<List<GetUpTopEntity>> by lazy { ResultLiveData(42) }
    val punchRankHolder:ResultLiveData<List<PunchRankEntity>> by lazy { ResultLiveData(43) }
    val objectHolder:ResultLiveData<Any> by lazy { ResultLiveData(47) }


    fun getPuzzleSite(puzzleId:String) = requestWithHolder(jigsawInfoHolder){
        repository.api.getPuzzleSite(puzzleId)
    }

    /**
     * The result lands in punchResult, which is the same object as punchHolder.
     */
    fun extractPuzzle(puzzleId: String) = requestWithHolder(punchResult) {
        repository.api.extractPuzzle(puzzleId)
    }

    fun loadPoem() = launch(poemHolder, { repository.api.getParentsEnjoy() })

    fun loadTodayTask() = launch(stringHolder, { repository.api.getParentsDayTask() })

    /**
     * Here and in callParents, launch receives a coroutine object built around this ViewModel
     * instead of a lambda.
     */
    fun loadPunchHistory() = launch(parentTaskHolder, ParentsTaskLogCoroutine(this))

    /**
     * CallParentsCall's result goes into puzzleSiteHolder, not into a holder named for that call.
     */
    fun callParents() = launch(puzzleSiteHolder, CallParentsCall(this))

    /**
     * A getter rather than a stored field, so it resolves the lazy punchHolder when it is read.
     */
    val punchResult: ResultLiveData<PunchEntity>
        get() = punchHolder
}
