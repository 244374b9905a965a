/*
 * Holds the runtime permissions the camera screen requests, chosen once per ViewModel from the
 * device's API level.
 */
package app.camera.permission

import android.Manifest
import android.os.Build
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.common2.createDropOldestFlow
import app.ui.SnackbarHelper

class CameraPermissionViewModel : ViewModel() {

    init {
        // Created on construction; the instances are not kept
        SnackbarHelper()
        createDropOldestFlow<Any>()
        createDropOldestFlow<Any>()
        mutableStateOf(false)
        mutableStateListOf<Any>()
    }

    /**
     * Above Android 9 (API 28), for example on API 29, only CAMERA is listed. On API 28 or lower,
     * the write-storage permission is added too.
     */
    val permissions: List<String> = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        listOf(Manifest.permission.CAMERA)
    } else {
        listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
