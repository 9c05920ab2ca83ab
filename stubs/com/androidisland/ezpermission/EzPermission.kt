// Stand-in for the EzPermission library: runtime permission requests through the activity's result registry.
package com.androidisland.ezpermission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

object EzPermission {

    private val nextKey = AtomicInteger()

    fun with(context: Context) = PermissionRequest(context)

    fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun appDetailSettingsIntent(context: Context) =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    class PermissionRequest internal constructor(private val context: Context) {
        private var permissions = emptyList<String>()

        fun permissions(vararg permissions: String) = apply { this.permissions = permissions.toList() }

        /**
         * Hands back three disjoint sets: granted, refused (the rationale may be shown), and
         * refused for good. When all are already granted, the callback runs at once. The context
         * must be a ComponentActivity to ask.
         */
        fun request(callback: (granted: Set<String>, denied: Set<String>, permanentlyDenied: Set<String>) -> Unit) {
            if (permissions.all { isGranted(context, it) }) {
                callback(permissions.toSet(), emptySet(), emptySet())
                return
            }
            val activity = context as ComponentActivity
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry.register(
                "EzPermission#${nextKey.getAndIncrement()}",
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher.unregister()
                val (granted, refused) = permissions.partition { result[it] == true || isGranted(activity, it) }
                val (denied, permanentlyDenied) =
                    refused.partition { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                callback(granted.toSet(), denied.toSet(), permanentlyDenied.toSet())
            }
            launcher.launch(permissions.toTypedArray())
        }
    }
}
