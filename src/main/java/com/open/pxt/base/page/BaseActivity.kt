/*
 * Base for activities that show a layout and react to LoadResult updates. onCreate injects ARouter
 * extras, then initPage sets the content view and calls onPrepare, observeLiveData and onPageReady
 * in that order. Views therefore exist before subclasses set them up, and observers are attached
 * before the page counts as ready. dispatchResult sends each result from the listed ResultLiveData
 * to handleAsync, showToast or onErrorMessage, and subclasses override those three.
 */
package com.open.pxt.base.page

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.lifecycle.state.ExceptionLogger
import app.lifecycle.state.LoadResult
import app.lifecycle.state.LoadResult.LoadState
import app.lifecycle.state.ResultLiveData
import app.ext.toast
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** ---------------------------------------------------------------------------------------------------------
 *  ###描述:      基类Activity，提供布局初始化与资源监听
 *  ---------------------------------------------------------------------------------------------------------
 */
abstract class BaseActivity(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    //获取布局ID
    open fun getLayoutId(): Int = layoutId

    //获取LiveData列表
    open fun getLiveDataList(): List<@JvmWildcard ResultLiveData<*>>? = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // 注入参数
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        initPage(savedInstanceState)
    }

    open fun initPage(savedInstanceState: Bundle?) {
        setContentView(getLayoutId())
        onPrepare(savedInstanceState)
        observeLiveData()
        onPageReady()
    }

    /**
     * 页面准备阶段
     */
    open fun onPrepare(savedInstanceState: Bundle?) {}

    /**
     * 页面渲染准备完毕状态
     */
    open fun onPageReady() {}
    //初始化监听
    open fun observeLiveData() {
        // A null or empty list attaches no observers. Observers are tied to this activity, so they
        // only receive values while it is started and are removed when it is destroyed.
        getLiveDataList()?.forEach { liveData ->
            liveData.observe(this, Observer<LoadResult?> { result ->
                // Read at once, as the fragments do: the live data republishes one LoadResult, so a later read could
                // find a loading update already turned into the success and handle that twice.
                launchWithScope(Dispatchers.Main.immediate + ExceptionLogger.INSTANCE) {
                    dispatchResult(result)
                }
            })
        }
    }

    @JvmOverloads
    fun launchWithScope(
        scope: CoroutineContext = Dispatchers.Main + ExceptionLogger.ceh,
        block: suspend () -> Unit
    ) {
        lifecycleScope.launch(scope) { block() }
    }

    //Toast提示
    open fun showToast(type: Int, message: String?) {
        // The type argument is ignored here, and a null message shows no toast.
        message?.let { toast(it) }
    }

    open fun onErrorMessage(message: String?) = Unit

    private val viewCache = HashMap<Int, View?>()

    /**
     * A lookup result is stored even when it is null, but ?: treats a stored null as a miss, so
     * that id is looked up again on the next call.
     */
    open fun findCachedView(id: Int): View? = viewCache[id] ?: findViewById<View>(id).also { viewCache[id] = it }

    /** [findCachedView] under the name the splash countdown and login dialog callbacks use. */
    fun findViewCached(id: Int): View? = findCachedView(id)

    /**
     * 异步结果分发
     * @param type 操作类型
     * @param value 结果数据，各子类自行处理
     */
    open suspend fun handleAsync(type: Int, value: Any?) {}

    /**
     * 监听数据分发
     */
    suspend fun dispatchResult(result: LoadResult?): Unit? {
        // Returns null for a null result or for any state not listed below, such as loading.
        // Listed states return the handler's Unit.
        if (result == null) return null
        return when (result.state) {
            LoadState.SUCCESS -> handleAsync(result.type, result.value)
            LoadState.SHOW_TOAST -> showToast(result.type, result.message)
            LoadState.ERROR -> onErrorMessage(result.message)
            else -> null
        }
    }
}
