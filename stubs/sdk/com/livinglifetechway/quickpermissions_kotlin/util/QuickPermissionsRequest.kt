// Stand-in for quickpermissions-kotlin's request: what was asked and what the user denied.
package com.livinglifetechway.quickpermissions_kotlin.util

class QuickPermissionsRequest(
    val target: PermissionCheckerFragment,
    val permissions: Array<String>,
    val options: QuickPermissionsOptions,
    val callback: () -> Any?
) {
    var deniedPermissions: Array<String> = emptyArray()
    var permanentlyDeniedPermissions: Array<String> = emptyArray()
}
