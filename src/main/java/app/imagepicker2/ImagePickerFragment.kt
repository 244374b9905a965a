/*
 * Coordinates photo selection from the camera, an in-app gallery picker or the system picker, and
 * funnels every selection through CropActivity before reporting files to the select listener. The
 * launchers are property initializers, so they are registered while the fragment is constructed,
 * and each result is handled by a separate callback class holding this fragment. The view model is
 * the shared state: maxImageCount is stored before a permission prompt so the callbacks can resume
 * the flow, cameraOutputUri links capture to its result, and startCrop fills croppedFiles that the
 * crop result then reports.
 */
package app.imagepicker2

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import java.io.File
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.additem.CropActivity
import jp.co.ixralia.fril.ui.gallery.ImagePickerActivity
import logging.Logger
import app.garravio.TemporaryImageRepository
import usecase.DecidePhotoWalkthroughUseCase
import app.store.StoreUtils

class ImagePickerFragment : PickerBaseFragment() {
    /**
     * Read and written by the result callback classes; only maxImageCount and croppedFiles are
     * kept in saved state.
     */
    val viewModel by viewModels<ImagePickerViewModel>()

    var selectListener: ImagePickerSelectListener? = null
    var actionListener: ImagePickerActionListener? = null

    /**
     * Must be set before walkthroughDecision runs, or the lateinit access throws.
     */
    lateinit var decidePhotoWalkthroughUseCase: DecidePhotoWalkthroughUseCase

    /**
     * Must be set before startCameraCapture or startCrop is called.
     */
    internal lateinit var temporaryImageRepository: TemporaryImageRepository

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity is checked first, so a parent fragment is only used when the activity
        // doesn't implement the select listener; the action listener is optional in both cases.
        if (context is ImagePickerSelectListener) {
            selectListener = context
            actionListener = context as? ImagePickerActionListener
        } else if (parentFragment is ImagePickerSelectListener) {
            selectListener = parentFragment as ImagePickerSelectListener
            actionListener = parentFragment as? ImagePickerActionListener
        } else {
            throw IllegalArgumentException("The context or parent fragment must implement ${ImagePickerSelectListener::class.java}")
        }
    }

    /**
     * Clearing both references keeps the fragment from holding its host after detach.
     */
    override fun onDetach() {
        selectListener = null
        actionListener = null
        super.onDetach()
    }

    fun startCameraCapture(maxCount: Int) {
        val currentPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA,
        )

        // Stored before the permission check so that, after a grant, startCameraCaptureFromState
        // can repeat this call with the same count.
        viewModel.maxImageCount = maxCount

        // Returns without capturing; CameraPermissionResultCallback calls back into this method on
        // grant.
        if (currentPermission != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }

        // A new temporary URI for each capture; CameraResultCallback reads it to revoke grants and
        // to start cropping.
        viewModel.cameraOutputUri = temporaryImageRepository.getTempImageUri()
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, viewModel.cameraOutputUri)
            }
            cameraLauncher.launch(takePictureIntent)
        } catch (e: ActivityNotFoundException) {
            Logger.logError(e)
            Toast.makeText(requireContext(), R.string.fragment_no_camera_apps, Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun checkStoragePermissionAndPick(maxCount: Int) {
        // On Android 14 and later either full media access or user-selected partial access is
        // enough.
        val permissions = when {
            StoreUtils.isAndroid14OrLater -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            )

            StoreUtils.isAndroid13OrLater -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        val currentPermissions = permissions.map {
            ContextCompat.checkSelfPermission(requireContext(), it)
        }

        when {
            // One grant suffices: on Android 14 with only READ_MEDIA_VISUAL_USER_SELECTED granted,
            // the picker opens at once.
            currentPermissions.contains(PackageManager.PERMISSION_GRANTED) -> {
                launchImagePicker(maxCount)
            }

            else -> {
                // maxCount is not saved here; StoragePermissionResultCallback takes the count from
                // viewModel.maxImageCount.
                permissionLauncher.launch(permissions)
            }
        }
    }

    fun launchImagePicker(maxCount: Int) {
        val intent = Intent(requireContext(), ImagePickerActivity::class.java)
        // The picked URIs come back through PickedPathsResultCallback.
        intent.putExtra("max_image_count", maxCount)
        imagePickerLauncher.launch(intent)
    }

    fun launchSystemPicker() {
        val intent = Intent().apply {
            // The broad type is narrowed by EXTRA_MIME_TYPES; the result goes to
            // PickedUriResultCallback.
            type = "*/*"
            action = Intent.ACTION_GET_CONTENT
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf(
                    "image/x-ms-bmp",
                    "image/png",
                    "image/jpeg",
                ),
            )
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        pickImageLauncher.launch(intent)
    }

    fun startCrop(galleryUris: ArrayList<Uri>) {
        // One new temp file per source URI keeps output index i paired with source i; three picked
        // URIs give three files, and an empty list still launches CropActivity with no files.
        viewModel.croppedFiles.clear()
        for (i in galleryUris) {
            viewModel.croppedFiles.add(temporaryImageRepository.createTempImageFile())
        }
        val cropUris = viewModel.croppedFiles.mapTo(ArrayList<Uri>()) { Uri.fromFile(it) }
        val extras = Bundle().apply {
            putString("outputFormat", "JPEG")
            putInt("outputX", 640)
            putInt("outputY", 640)
            putInt("imageCount", viewModel.maxImageCount)
            putBoolean("detect_qr_code", false)
            // Caller-supplied crop extras go in last, so they override the defaults above, such as
            // outputX.
            arguments?.getBundle("crop_extras")?.let { putAll(it) }
        }
        val intent = Intent(context, CropActivity::class.java).apply {
            putParcelableArrayListExtra("source", galleryUris)
            putParcelableArrayListExtra("output", cropUris)
            putExtras(extras)
        }
        cropLauncher.launch(intent)
    }

    /**
     * The menu items and their click listener are chosen by isPaid; the count is stored first for
     * whichever flow the menu starts.
     */
    fun showLimitDialog(maxNum: Int, isPaid: Boolean) {
        viewModel.maxImageCount = maxNum
        if (!isPaid) {
            AlertDialog.Builder(requireContext())
                .setItems(2130903043, SourceMenuClickListener(this))
                .show()
        } else {
            AlertDialog.Builder(requireContext())
                .setItems(2130903042, MultiImageMenuClickListener(this))
                .show()
        }
    }

    fun showSingleImageDialog(isPaid: Boolean) {
        // Single-image mode fixes the count at 1 before either menu is shown.
        viewModel.maxImageCount = 1
        if (!isPaid) {
            AlertDialog.Builder(requireContext())
                .setItems(2130903043, SourceMenuClickListener(this))
                .show()
        } else {
            AlertDialog.Builder(requireContext())
                .setItems(2130903040, SingleImageMenuClickListener(this))
                .show()
        }
    }

    interface ImagePickerSelectListener {
        fun onPhotosSelected(tag: ImagePickerFragment, files: List<File>)
    }

    interface ImagePickerActionListener {
        fun onGalleryRequested(tag: ImagePickerFragment)
        fun onCameraRequested(tag: ImagePickerFragment)
        fun onPermissionResult(tag: ImagePickerFragment, granted: Boolean)
        fun onCancelled(tag: ImagePickerFragment)
    }

    companion object {
        /**
         * Static so callbacks can rerun capture using only the count held in the view model.
         */
        @JvmStatic
        fun startCameraCaptureFromState(fragment: ImagePickerFragment) {
            fragment.startCameraCapture(fragment.viewModel.maxImageCount)
        }
    }

    val cropLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Sends the files startCrop created; a non-OK crop result reports nothing.
            selectListener?.onPhotosSelected(
                this@ImagePickerFragment,
                viewModel.croppedFiles.map { it.absoluteFile },
            )
        }
    }

    val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PickedUriResultCallback(this),
        )

    val imagePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PickedPathsResultCallback(this),
    )

    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        StoragePermissionResultCallback(this),
    )

    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        /**
         * Launcher for the camera permission to
         * be requested.
         *
         * This is used when the user tries to select a camera to capture
         * photos.
         */
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            CameraPermissionResultCallback(this),
        )

    val cameraLauncher: ActivityResultLauncher<Intent> =
        /**
         * Launcher for the camera to be launched.
         *
         * This is used when the user tries to select a camera to capture
         */
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CameraResultCallback(this),
        )

    /**
     * Used by walkthroughDecision; its result is handled by WalkthroughResultCallback.
     */
    val walkthroughLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            WalkthroughResultCallback(this),
        )
}
