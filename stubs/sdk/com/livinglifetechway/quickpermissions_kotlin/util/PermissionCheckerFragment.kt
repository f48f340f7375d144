// Stand-in for quickpermissions-kotlin's headless fragment: asks the framework for the permissions
// and, on denial, explains (rationale dialog), points to the app's settings (permanent denial) or
// hands the request back through the options' methods.
package com.livinglifetechway.quickpermissions_kotlin.util

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionCheckerFragment : Fragment() {
    var request: QuickPermissionsRequest? = null

    fun requestPermissionsFromUser() {
        request?.let { requestPermissions(it.permissions, PERMISSIONS_REQUEST_CODE) }
    }

    fun clean() {
        request = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val request = request ?: return
        if (requestCode != PERMISSIONS_REQUEST_CODE || permissions.isEmpty()) return
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) {
            request.callback()
            clean()
            return
        }
        request.deniedPermissions = denied.toTypedArray()
        request.permanentlyDeniedPermissions = denied.filterNot { shouldShowRequestPermissionRationale(it) }.toTypedArray()
        val options = request.options
        // Each custom rationale or permanent-denial method is followed at once by clean(), which
        // drops the request and removes this fragment. In quickpermissions-kotlin the request
        // stays open, so the method can later call proceed() or cancel() on it.
        when {
            options.handlePermanentlyDenied && request.permanentlyDeniedPermissions.isNotEmpty() ->
                options.permanentDeniedMethod?.let { it(request); clean() }
                    ?: ask(options.permanentlyDeniedMessage, "SETTINGS") { openAppSettings() }
            options.handleRationale && request.permanentlyDeniedPermissions.isEmpty() ->
                options.rationaleMethod?.let { it(request); clean() }
                    ?: ask(options.rationaleMessage, "TRY AGAIN") { requestPermissionsFromUser() }
            else -> {
                options.permissionsDeniedMethod?.invoke(request)
                clean()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val request = request ?: return
        if (requestCode != SETTINGS_REQUEST_CODE) return
        if (request.permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            request.callback()
        } else {
            request.options.permissionsDeniedMethod?.invoke(request)
        }
        clean()
    }

    private fun openAppSettings() {
        startActivityForResult(
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", requireContext().packageName, null)),
            SETTINGS_REQUEST_CODE
        )
    }

    private fun ask(message: String, positive: String, onPositive: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positive) { _, _ -> onPositive() }
            .setNegativeButton("CANCEL") { _, _ -> clean() }
            .show()
    }

    companion object {
        const val TAG = "QuickPermissionsKotlin"
        const val PERMISSIONS_REQUEST_CODE = 198
        const val SETTINGS_REQUEST_CODE = 199
    }
}
