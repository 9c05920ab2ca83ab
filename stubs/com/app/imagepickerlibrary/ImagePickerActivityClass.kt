// Stand-in for the SSImagePicker library's picker: camera or gallery image, handed back as a local file:// Uri.
package com.app.imagepickerlibrary

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * Results come back through [registry], which the activity must create this with in onCreate.
 * The photo goes to the cache dir through the app's FileProvider ("<package>.provider").
 */
class ImagePickerActivityClass(
    private val context: Context,
    private val onResult: OnResult,
    registry: ActivityResultRegistry,
    @Suppress("UNUSED_PARAMETER") activity: Activity
) {
    interface OnResult {
        fun returnString(item: Uri?)
    }

    private val cameraFile get() = File(context.cacheDir, "image_picker_camera.jpg")

    private val camera = registry.register("ImagePicker.camera", ActivityResultContracts.TakePicture()) { taken ->
        onResult.returnString(if (taken == true) Uri.fromFile(cameraFile) else null)
    }

    private val cameraPermission =
        registry.register("ImagePicker.cameraPermission", ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) launchCamera() else onResult.returnString(null)
        }

    private val gallery = registry.register("ImagePicker.gallery", ActivityResultContracts.GetContent()) { uri ->
        onResult.returnString(uri?.let { copyToCache(it) })
    }

    /** Cropping is not offered by this stand-in, so the option has no effect. */
    @Suppress("UNUSED_PARAMETER")
    fun cropOptions(isAllCropFeaturesRequired: Boolean) {}

    fun takePhotoFromCamera() = cameraPermission.launch(Manifest.permission.CAMERA)

    fun choosePhotoFromGallery() = gallery.launch("image/*")

    /** Results arrive through the registry, so there is nothing to do here. */
    @Suppress("UNUSED_PARAMETER")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    private fun launchCamera() =
        camera.launch(FileProvider.getUriForFile(context, context.packageName + ".provider", cameraFile))

    private fun copyToCache(uri: Uri): Uri? {
        val resolver = context.contentResolver
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri)) ?: "jpg"
        val file = File(context.cacheDir, "image_picker_${System.currentTimeMillis()}.$extension")
        return try {
            val input = resolver.openInputStream(uri) ?: return null
            input.use { file.outputStream().use { output -> it.copyTo(output) } }
            Uri.fromFile(file)
        } catch (e: IOException) {
            null
        }
    }
}
