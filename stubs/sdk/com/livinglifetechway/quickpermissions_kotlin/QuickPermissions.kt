// Stand-in for quickpermissions-kotlin (com.livinglifetechway.quickpermissions_kotlin, not served):
// asks for permissions through the framework, from a headless fragment, and calls back.
package com.livinglifetechway.quickpermissions_kotlin

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.livinglifetechway.quickpermissions_kotlin.util.PermissionCheckerFragment
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest

/**
 * Runs callback at once when every permission is granted; otherwise asks for them and runs it
 * once they are. Needs a FragmentActivity to ask from; returns callback's result or null.
 */
fun Context.runWithPermissions(
    vararg permissions: String,
    options: QuickPermissionsOptions = QuickPermissionsOptions(),
    callback: () -> Any?
): Any? {
    if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
        return callback()
    }
    val fragmentManager = (this as? FragmentActivity)?.supportFragmentManager ?: return null
    val fragment = PermissionCheckerFragment()
    fragment.request = QuickPermissionsRequest(fragment, arrayOf(*permissions), options, callback)
    fragmentManager.beginTransaction().add(fragment, PermissionCheckerFragment.TAG).commitNowAllowingStateLoss()
    fragment.requestPermissionsFromUser()
    return null
}
