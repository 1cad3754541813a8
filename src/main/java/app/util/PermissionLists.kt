/*
 * Builds the permission lists once, when the object is first used, choosing them by the app's
 * target SDK rather than the version of the running device.
 */
package app.util

import android.Manifest
import android.os.Build
import com.misaren.base.BaseApp

object PermissionLists {
    var storagePermissions = ArrayList<String>()
    var locationPermissions = ArrayList<String>()
    var allPermissions = ArrayList<String>()

    /**
     * Order matters: allPermissions copies storagePermissions, so storage must be filled first. It
     * then adds CAMERA, and the location permissions are not part of it; with a target of 33,
     * allPermissions is READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO and CAMERA.
     */
    init {
        initStoragePermissions()
        initLocationPermissions()
        buildAllPermissions()
    }

    private fun buildAllPermissions() {
        allPermissions.addAll(storagePermissions)
        allPermissions.add(Manifest.permission.CAMERA)
    }

    private fun initLocationPermissions() {
        locationPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        locationPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun initStoragePermissions() {
        if (BaseApp.context.applicationInfo.targetSdkVersion < Build.VERSION_CODES.TIRAMISU) {
            //targetSdkVersion 小于 33 仍旧使用原有的权限
            storagePermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            storagePermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            //targetSdkVersion 大于等于 33 使用新的权限
            storagePermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            storagePermissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            storagePermissions.add(Manifest.permission.READ_MEDIA_AUDIO)
        }
    }
}
