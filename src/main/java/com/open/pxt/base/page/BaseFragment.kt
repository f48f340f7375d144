/*
 * Base for fragments that inflate a layout and react to LoadResult updates. onCreateView inflates
 * getLayoutId(). onViewCreated calls initView, attaches an observer for each ResultLiveData, and
 * then calls onAfterObserve. onStart calls onFragmentReady each time the fragment starts.
 * dispatchResult routes each result to handleAsync, showToast or onErrorMessage.
 */
package com.open.pxt.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.lifecycle.state.LoadResult
import app.lifecycle.state.LoadResult.LoadState
import app.lifecycle.state.ResultLiveData
import app.ext.toast
import kotlinx.coroutines.launch

/** ---------------------------------------------------------------------------------------------------------
 *  ###描述:     基类Fragment，提供布局初始化与资源监听
 *  ---------------------------------------------------------------------------------------------------------
 */
abstract class BaseFragment(private val layoutId: Int) : Fragment() {

    // 获取布局ID
    open fun getLayoutId(): Int = layoutId

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    // 获取LiveData列表
    open fun getLiveDataList(): List<@JvmWildcard ResultLiveData<*>>? = emptyList()

    // 按ID查找视图
    open fun findCachedView(id: Int): View? = view?.findViewById(id)

    /** [findCachedView] under the name the task page's ad observer uses. */
    fun findView(id: Int): View? = findCachedView(id)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        // 绑定 LiveData 观察
        getLiveDataList()?.forEach { liveData ->
            liveData.observe(viewLifecycleOwner, Observer<LoadResult?> { result ->
                lifecycleScope.launch {
                    dispatchResult(result)
                }
            })
        }
        onAfterObserve()
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, not only the first, so onFragmentReady runs again each time the
        // fragment comes back.
        onFragmentReady()
    }

    /**
     * 页面可见时触发
     */
    open fun onFragmentReady() {}

    /**
     * 初始化视图，需子类实现
     */
    abstract fun initView(view: View)

    /**
     * 订阅完成后可进行额外初始化
     */
    open fun onAfterObserve() {}

    /**
     * 显示 Toast
     */
    open fun showToast(message: String?) {
        message?.let { toast(it) }
    }

    /**
     * 错误信息回调
     */
    open fun onErrorMessage(message: String?) {}

    /**
     * 异步结果分发
     * @param type 操作类型
     * @param value 结果数据，各子类自行处理
     */
    open suspend fun handleAsync(type: Int, value: Any?) {}

    /**
     * 监听数据分发
     */
    suspend fun dispatchResult(result: LoadResult?) {
        if (result == null) return
        // Unlike the activity, showToast receives no type here. States not listed are ignored.
        when (result.state) {
            LoadState.SUCCESS -> handleAsync(result.type, result.value)
            LoadState.SHOW_TOAST -> showToast(result.message)
            LoadState.ERROR -> onErrorMessage(result.message)
            else -> {}
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
