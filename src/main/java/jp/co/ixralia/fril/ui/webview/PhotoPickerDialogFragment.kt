/*
 * A UI-less fragment, built on HiltFragmentBase, that gets one photo for a WebView screen, either
 * from the camera or from ImagePickerActivity. It asks for camera or media permissions first when
 * they are missing. Every activity and permission launcher is registered when the fragment is
 * constructed, and each hands its result to a callback object that holds this fragment. The host
 * activity is reached through PhotoPickerListener, which is bound in onAttach and cleared in
 * onDetach. pictureUri is kept in saved state so the camera's output location survives recreation.
 * ResizedImageSaver separately decodes a Uri with Glide and writes it to a temporary JPEG file.
 */
package jp.co.ixralia.fril.ui.webview

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.garravio.TemporaryImageRepository
import app.component.GlideRequestManager
import app.fragment.RemoveGainmapTransformation
import app.glide.GlideBitmapTransform
import app.glide.GlideCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import logging.Logger
import app.store.StoreUtils
import usecase.DecidePhotoWalkthroughUseCase
import app.webview.di.CameraResultCallback
import app.webview.di.DocumentResultCallback
import app.webview.di.HiltFragmentBase
import app.webview.di.ImagePickedCallback
import app.webview.di.ImagePickerDialogListener
import app.webview.di.PermissionCallback
import app.webview.di.PermissionResultCallback
import app.webview.di.PermissionResultHandler
import app.webview.di.PhotoPickerCancelListener
import com.bumptech.glide.Glide
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.gallery.ImagePickerActivity
import java.io.File
import java.io.FileOutputStream

class PhotoPickerDialogFragment : HiltFragmentBase() {

    /**
     * Must be assigned before launchCamera runs; it supplies the Uri that the camera app writes
     * into.
     */
    lateinit var temporaryImageRepository: TemporaryImageRepository

    /**
     * Launched by launchImagePicker with ImagePickerActivity; the result goes to
     * ImagePickedCallback.
     */
    internal val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickedCallback(this))
    @JvmField internal val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DocumentResultCallback(this))
    private val captureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CameraResultCallback(this))
    internal val walkthroughLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this))
    /**
     * Used by launchImagePicker when none of the version-specific media permissions is granted.
     */
    private val multiPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this))
    /**
     * Requests only CAMERA and is launched from launchCamera when that permission is missing.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionCallback(0, this)::onActivityResult)

    /**
     * Read on first access only, so the fragment needs arguments holding a Boolean under
     * EXTRA_RESIZE_IMAGE by then.
     */
    internal val resizeImage by lazy { arguments!!.get(EXTRA_RESIZE_IMAGE) as Boolean }

    /**
     * Set just before the camera starts so the capture result can be tied to the file the camera
     * was told to write.
     */
    internal var pictureUri: Uri? = null
    @JvmField internal var listener: PhotoPickerListener? = null
    lateinit var decidePhotoWalkthroughUseCase: DecidePhotoWalkthroughUseCase

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement PhotoPickerListener leaves listener null instead of
        // throwing.
        listener = context as? PhotoPickerListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the capture target, because the fragment can be recreated while the camera app
        // is in front.
        pictureUri = savedInstanceState?.getParcelable(STATE_TAKEN_PICTURE_URI)
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to a host that is gone.
        listener = null
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_TAKEN_PICTURE_URI, pictureUri)
    }

    interface PhotoPickerListener {
        fun onImagePicked(imagePath: String)
        fun onPictureTaken(uri: Uri)
        fun onPictureCancelled()
    }

    /**
     * Loads an image Uri as a bitmap and stores it as a JPEG in a new temporary file from the
     * repository.
     */
    class ResizedImageSaver(private val context: Context, private val temporaryImageRepository: TemporaryImageRepository) {

        fun compressAndSave(uri: Uri, callback: (File) -> Unit) {
            // Builds a bitmap request with no transition, the shared cache strategy, and both
            // transformations applied.
            val imageFuture = (Glide.with(context) as GlideRequestManager).asBitmap()
                .load(uri)
                .disableTransition()
                .cloneOptions()
                .withTransform(GlideCacheStrategy.cacheStrategy)
                .transformAll(
                    RemoveGainmapTransformation(),
                    GlideBitmapTransform()
                )
            // Only onResourceReady is overridden, so callback runs only when the load succeeds.
            imageFuture.into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    compressAndSave(resource)
                }

                private fun compressAndSave(bitmap: Bitmap) {
                    // Each call creates its own temporary file, so earlier results are never
                    // overwritten.
                    val jpg = temporaryImageRepository.createTempImageFile()
                    FileOutputStream(jpg).use { output ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output)
                        output.flush()
                        output.close()
                    }
                    // Called after the stream block ends, so the file is fully written when the
                    // callback reads it.
                    callback(jpg)
                }
            })
        }
    }

    fun launchCamera() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                // Obtained before launching so that the same Uri is passed as EXTRA_OUTPUT and
                // kept for the result.
                pictureUri = temporaryImageRepository.getTempImageUri()
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri)
                captureLauncher.launch(captureIntent)
            } catch (e: ActivityNotFoundException) {
                Logger.logException(e)
                Toast.makeText(context, R.string.photo_capture_unavailable, Toast.LENGTH_SHORT).show()
            }
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    fun launchImagePicker() {
        // Picks permissions by OS level: on 14 or later, full media access plus user-selected
        // access; on 13, READ_MEDIA_IMAGES; otherwise WRITE_EXTERNAL_STORAGE.
        val permissions = when {
            StoreUtils.isAndroid14OrLater -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            StoreUtils.isAndroid13OrLater -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Any single grant is enough; on Android 14, for example, granting only the user-selected
        // access makes this true.
        val hasPermission = permissions.map {
            ContextCompat.checkSelfPermission(requireContext(), it)
        }.contains(PackageManager.PERMISSION_GRANTED)

        when {
            hasPermission -> {
                val intent = Intent(requireContext(), ImagePickerActivity::class.java).apply {
                    // Limits the picker to one image.
                    putExtra("max_image_count", 1)
                }
                cropLauncher.launch(intent)
            }
            else -> {
                multiPermissionLauncher.launch(permissions)
            }
        }
    }

    fun launchCameraOrShowDialog(deviceHasBackCamera: Boolean) {
        // The camera opens directly only when the device reports a camera feature and the caller
        // confirms a back camera; otherwise a list dialog offers the choices.
        if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) && deviceHasBackCamera) {
            launchCamera()
        } else {
            val builder = AlertDialog.Builder(requireContext())
            builder
                .setOnCancelListener(PhotoPickerCancelListener(this))
                .setItems(R.array.webview_gallery_item, ImagePickerDialogListener(this))
                .show()
        }
    }

    companion object {
        private const val EXTRA_RESIZE_IMAGE = "resize_image"
        private const val STATE_TAKEN_PICTURE_URI = "picture_uri"
        /**
         * Compression quality on the 0 to 100 scale that Bitmap.compress takes.
         */
        private const val JPEG_QUALITY = 90
    }
}
