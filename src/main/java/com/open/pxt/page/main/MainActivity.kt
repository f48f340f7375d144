/*
 * Main screen that hosts four fragment pages in a ViewPager2 kept in step with a bottom navigation
 * bar, and runs the startup checks. onPrepare sets up the window, pager, bottom bar and
 * pull-to-refresh, and onPageReady then starts the view-model loads, a silent version check and
 * the step-permission check. Results come back through handleAsync by code: 100 retitles the tabs
 * and 1000 compares the version and may start an APK download. The manualCheck field is shared by
 * checkVersion, showToast and handleAsync, and it decides whether "already latest" toasts appear.
 * The permission path runs checkPermissions, then the request, then startStepService, which
 * records its time in a preference.
 */
package com.open.pxt.page.main

import app.component.ViewIds
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.manager.DownloadManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.open.pxt.R
import com.open.pxt.datasource.entity.ApkVersionEntity
import com.open.pxt.datasource.entity.HomeTabEntity
import com.open.pxt.service.StepService
import com.open.pxt.widget.PermissionTipDialog
import app.core.adapter.FragmentListAdapter
import app.core.base.util.DateUtils
import app.lifecycle.state.ResultLiveData
import app.page.main.PermissionRequestAction
import app.page.main.refreshCoroutine
import app.vm.coroutines.AppApkVersionCall
import app.vm.coroutines.AppHomeTabsCall
import app.vm.coroutines.AppPunchNoticeCall
import app.vm.coroutines.AppShowGoldConfigCall
import app.vm.coroutines.PunchNoticeCoroutine
import app.vm.coroutines.ShowGoldCoroutine
import app.ext.dpToPx
import app.ext.colorOf
import app.ext.preference
import app.ext.toast
import app.viewmodel.launch
import app.ext.BasePermission
import app.ext.requestArouterPermission
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.open.pxt.vm.AppVm

/**
 * 主页面 —— 使用 ViewPager2 切换首页/任务/陪伴/我的
 */
@Route(path = "/app/main")
class MainActivity : Hilt_MainActivity<AppVm>(R.layout.activity_main) {

    /**
     * Set by checkVersion. When true, "already latest" toasts show and the downloader may show its
     * newer-version toast; the startup check passes false and stays quiet.
     */
    private var manualCheck = false
    /**
     * The list order gives the page index used by onPageSelected, the bottom-bar listener and the
     * tab titles: 0 home, 1 task, 2 accompany, 3 me.
     */
    val pagerAdapter by lazy {
        FragmentListAdapter(
            this@MainActivity,
            listOf(HomeFragment(), TaskFragment(), AccompanyFragment(), MeFragment())
        )
    }

    /**
     * Reads the two cache values once, on first access; getLiveDataList returns this same list
     * afterwards.
     */
    @get:JvmName("mainLiveDataList")
    private val liveDataList by lazy {
        listOf(viewModel.apkVersionCache.value, viewModel.homeTabCache.value)
    }

    /** 上次提示权限的时间，同一天内不重复提示 */
    private var mPermissionTime: Long by preference(Long::class, 0L, "permission_time")

    /**
     * Starts at 0, so the first back press always shows the exit hint.
     */
    private var lastBackPressTime = 0L

    override fun onPageReady() {
        viewModel.apply {
            launch(homeTabCache.value, AppHomeTabsCall(this))
            // The cast gives the coroutine object the suspend (Any?) -> Unit type passed as the
            // third argument.
            launch(punchClockCache.value, AppPunchNoticeCall(this), PunchNoticeCoroutine(this, null) as suspend (Any?) -> Unit)
            launch(showGoldCache.value, AppShowGoldConfigCall(this), ShowGoldCoroutine(null) as suspend (Any?) -> Unit)
        }
        // Passing false keeps the startup check quiet when the installed version is already
        // current.
        checkVersion(false)
        checkPermissions()
    }

    /** 沉浸式状态栏 */
    override fun onPrepare(savedInstanceState: Bundle?) {
        // Lets content draw behind a transparent status bar; the translucent navigation flag is
        // set as well.
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            statusBarColor = Color.TRANSPARENT //透明状态栏
        }
        // Turning off fitsSystemWindows on the root content child lets the layout extend under the
        // status bar, and requestApplyInsets dispatches insets again so the change applies.
        val contentView: ViewGroup = window.findViewById(Window.ID_ANDROID_CONTENT)
        contentView.getChildAt(0)?.apply {
            fitsSystemWindows = false
            androidx.core.view.ViewCompat.requestApplyInsets(this)
        }
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        /** 默认深色状态栏 */
        setLightStatusBar(false)

        /** ViewPager2 预加载 4 页 */
        findViewById<ViewPager2>(ViewIds.pager).apply {
            // With four pages, a limit of 4 keeps every fragment alive once it has been created.
            offscreenPageLimit = 4
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Keeps the bottom-bar highlight in step when the page changes by swiping;
                    // position must be below the menu size.
                    this@MainActivity.findViewById<BottomNavigationView>(ViewIds.bottomBar).menu.getItem(position).isChecked = true
                    // Pages 1 and 3 get dark status-bar text and pages 0 and 2 get light text;
                    // this reads currentItem, not position.
                    setLightStatusBar(this@MainActivity.findViewById<ViewPager2>(ViewIds.pager).currentItem == 1 || this@MainActivity.findViewById<ViewPager2>(ViewIds.pager).currentItem == 3)
                }
            })
        }
        findViewById<BottomNavigationView>(ViewIds.bottomBar).apply {
            // A null tint list lets the icons show their own colours.
            itemIconTintList = null
            // Maps menu ids to page indexes, and any other id, the home item included, goes to
            // page 0; returning true marks the tapped item as selected.
            setOnNavigationItemSelectedListener { item ->
                (this@MainActivity.findViewById<ViewPager2>(ViewIds.pager)).currentItem = when (item.itemId) {
                    R.id.menu_money -> 1
                    R.id.menu_accompany -> 2
                    R.id.menu_user -> 3
                    else -> 0
                }
                true
            }
        }
        findViewById<SwipeRefreshLayout>(ViewIds.srRefresh).apply {
            setColorSchemeColors(colorOf(this@MainActivity, R.color.colorPrimary))
        }
        // 100 dp converted to pixels, for example 300 px at 3x density, is the spinner's end
        // offset.
        val swipeTo = dpToPx(this, 100f).toInt()
        findViewById<SwipeRefreshLayout>(ViewIds.srRefresh).setProgressViewOffset(true, 0, swipeTo)
        findViewById<SwipeRefreshLayout>(ViewIds.srRefresh).setOnRefreshListener {
            // Pull-to-refresh runs refreshCoroutine in the activity's scope.
            launchWithScope(block = { refreshCoroutine() })
        }
    }

    override fun showToast(code: Int, message: String?) {
        when (code) {
            // For code 1000 the passed message is never shown; a fixed up-to-date toast appears
            // only on a manual check. Other codes show their message, or nothing when it is null.
            1000 -> {
                if (manualCheck) {
                    toast(this, "当前已是最新版本1.0.1")
                }
            }
            else -> {
                message?.let { toast(this, it) }
            }

        }
    }

    override suspend fun handleAsync(what: Int, data: Any?) {
        when (what) {
            // Data is a list of tab entities. Each tabName titles the menu item at the same index,
            // entries past the menu size are skipped, and a null list changes nothing.
            100 -> {
                (data as List<HomeTabEntity>?)?.forEachIndexed { index, homeTabEntity ->
                    if (index < findViewById<BottomNavigationView>(ViewIds.bottomBar).menu.size()) {
                        findViewById<BottomNavigationView>(ViewIds.bottomBar).menu.getItem(index).title =
                            homeTabEntity.tabName
                    }
                }
            }

            1000 -> {
                // Null data ends handling without any toast.
                val apkEntity = data as ApkVersionEntity? ?: return
                /** 升级功能 */
                if ((apkEntity.version ?: 0.0) <= 101) {
                    // A missing version counts as 0.0, so it is not newer. Any version up to 101
                    // shows the up-to-date toast only on a manual check.
                    if (manualCheck) {
                        toast(this, "当前已是最新版本1.0.1")
                    }
                } else {
                    // For example, version 102.0 gives the file name "Pxt-V102.apk" and version
                    // code 102. A null name or remarks become empty, and the forced-upgrade flag
                    // comes from the entity.
                    DownloadManager.getInstance(this)
                        .setApkName("Pxt-V" + (apkEntity.version?.toInt() ?: 1) + ".apk")
                        .setApkUrl(apkEntity.url)
                        .setApkVersionCode(apkEntity.version?.toInt() ?: 1)
                        .setApkVersionName(apkEntity.versionName ?: "")
                        .setApkDescription(apkEntity.remarks ?: "")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setConfiguration(UpdateConfiguration().setForcedUpgrade(apkEntity.isForceUpdate))
                        .setShowNewerToast(manualCheck)
                        .download()

                }
            }
        }
    }

    fun checkVersion(manualCheck: Boolean) {
        // Stored before the launch so that handleAsync and showToast, which run when the result
        // arrives, see the caller's choice.
        this.manualCheck = manualCheck
        viewModel.launch(viewModel.apkVersionCache.value, AppApkVersionCall(viewModel))
    }

    fun checkPermissions() {
        // BODY_SENSORS is always checked. ACTIVITY_RECOGNITION is added only from API 29, the
        // level where it became a runtime permission.
        val permissions = mutableListOf<String>().apply {
            // 传感器权限，用于监听计步数据
            add(Manifest.permission.BODY_SENSORS)
            // 运动权限（Android 10+）
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                add(Manifest.permission.ACTIVITY_RECOGNITION)
            }
        }.toTypedArray()

        // 检查是否所有权限都已授予
        val allGranted = permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

        // When everything is granted, the service starts directly with no prompt.
        if (allGranted) {
            // 所有权限已授予，启动计步服务
            startStepService()
        } else {
            // 部分权限未授予，请求权限
            val permissionMessage = getString(R.string.permission_rationale)
            
            // Both denial callbacks show the same long toast.
            val deniedAction: (BasePermission) -> Unit = {
                    // 权限被拒绝，显示提示
                    toast(this@MainActivity, "计步权限被拒绝，将无法正常计步，请到设置中打开\"健身运动\"和\"身体传感器\"权限", Toast.LENGTH_LONG)
                }
            val permanentDeniedAction: (BasePermission) -> Unit = {
                    // 权限被拒绝，显示提示
                    toast(this@MainActivity, "计步权限被拒绝，将无法正常计步，请到设置中打开\"健身运动\"和\"身体传感器\"权限", Toast.LENGTH_LONG)
                }
            // The rationale text comes from resources and is shown because handleRationale is
            // true.
            val permission = QuickPermissionsOptions(
                handleRationale = true,
                rationaleMessage = permissionMessage,
                permissionsDeniedMethod = deniedAction,
                permanentDeniedMethod = permanentDeniedAction
            )
            // The requested array matches the list built above for the same API level.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                requestArouterPermission(
                    this,
                    arrayOf(
                        Manifest.permission.BODY_SENSORS,
                        Manifest.permission.ACTIVITY_RECOGNITION
                    ),
                    permission
                ){ startStepService() }
            } else {
                requestArouterPermission(this, arrayOf(Manifest.permission.BODY_SENSORS), permission){ startStepService() }
            }
        }
    }

    /**
     * 启动计步服务
     */
    fun startStepService() {
        // The tip dialog for storage, phone-state and location permissions appears only when the
        // stored time is not today and at least one of the three is missing.
        if (!DateUtils.isToday(mPermissionTime)) {
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            if (!permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
                PermissionTipDialog(permissions,
                    "", PermissionRequestAction(this), 2).showSafely(
                    this.supportFragmentManager)
            }
        }
        // The time is recorded on every call, so any start today stops further dialogs until
        // another day. The service starts whatever the dialog's outcome.
        mPermissionTime = System.currentTimeMillis()
        startService(Intent(this, StepService::class.java))
    }

    /**
     * 设置状态栏文字颜色
     * @param isLight true为深色文字（浅色背景），false为浅色文字（深色背景）
     */
    fun setLightStatusBar(isLight: Boolean) {
        // Only API 23 (M) and above get the light-status-bar flag; below that, both branches do
        // nothing.
        val sdkInt = android.os.Build.VERSION.SDK_INT
        if (isLight) {
            // 深色文字（浅色背景）
            if (sdkInt >= android.os.Build.VERSION_CODES.M) {
                window?.let { window ->
                    val decorView = window.decorView
                    val vis = decorView.systemUiVisibility
                    // OR adds the light-bar bit and keeps the other visibility flags.
                    val newVis = vis or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    decorView.systemUiVisibility = newVis
                }
            }
        } else {
            // 浅色文字（深色背景）
            if (sdkInt >= android.os.Build.VERSION_CODES.M) {
                window?.let { window ->
                    val decorView = window.decorView
                    val vis = decorView.systemUiVisibility
                    // AND with the inverse clears only the light-bar bit.
                    val newVis = vis and android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    decorView.systemUiVisibility = newVis
                }
            }
        }
    }

    override fun onBackPressed() {
        // Presses at 0 ms and 1500 ms exit, and a gap of exactly 2000 ms also exits. Presses 2500
        // ms apart show the hint twice, because each hint resets the timer.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            toast(this, "再按一次退出")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun getLiveDataList(): List<ResultLiveData<*>>? {
        return liveDataList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment gets the result as well, so fragments that started activities
        // through this host receive it.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
        // On return with request code 900, the permissions are checked again, so the step service
        // can start if they are now granted.
        if (requestCode == 900) {
            checkPermissions()
        }
    }

}
