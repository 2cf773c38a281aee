/*
 * Answers runtime-permission questions for camera, location, phone state and storage, each through
 * hasPermission. That method uses the given Activity or, failing that, the tracker's top Activity.
 * With an Activity it requires both a granted check and no pending rationale; without one it
 * requires only the granted check.
 */
package galbedex.lib.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.github.commons.base.ActivityTracker

object PermissionUtil {
    fun hasCameraPermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.CAMERA)
    }

    fun hasCoarseLocationPermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun hasFineLocationPermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun hasLocationPermission(context: Context): Boolean {
        // Either coarse or fine access is enough; fine is queried only when coarse fails.
        return hasCoarseLocationPermission(context) || hasFineLocationPermission(context)
    }

    /**
     * 有 Activity 时，还要求无需再向用户解释该权限才算已授权
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        val activity = if (context is Activity) context else ActivityTracker.getInstance().getTopActivity()
        return if (activity != null) {
            // Being granted is not enough here: if a rationale should be shown, the result is
            // false. A null top Activity goes to the else branch, which checks the plain Context.
            ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                permission
            )
        } else {
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun hasReadPhoneStatePermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.READ_PHONE_STATE)
    }

    fun hasStoragePermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
