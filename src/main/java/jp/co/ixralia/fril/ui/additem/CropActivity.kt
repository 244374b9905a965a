/*
 * Crops a list of images one at a time in a single activity. onCreate reads the source and output
 * uris and the target size, restores the current index after a recreate, and loads that image. The
 * menu's complete action starts an asynchronous crop into the output uri at the same index.
 * onCropImageComplete then either moves to the next image or finishes with RESULT_OK.
 * currentImageIndex is the shared cursor that the subtitle, the saved state and both callbacks
 * read.
 */
package jp.co.ixralia.fril.ui.additem

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import app.additem.flows.CropBackCallback
import app.binding.CropImageBinding
import com.canhub.cropper.CropImageView
import jp.co.ixralia.fril.R
import logging.Logger

/**
 * Crops the images of the "source" extra one after another, at the "outputX" by "outputY" ratio,
 * into the matching uris of the "output" extra; the result is OK once the last one is written.
 */
class CropActivity : AppCompatActivity(), CropImageView.OnCropImageCompleteListener {
    lateinit var binding: CropImageBinding
    /**
     * The index survives a recreate through "current_image_index". It stays a valid index of
     * sourceImagePaths because it only advances while below lastIndex.
     */
    var currentImageIndex = 0
    var sourceImagePaths: List<Uri> = emptyList()
    private var outputPaths: List<Uri> = emptyList()
    private var outputX = 0
    private var outputY = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop)
        sourceImagePaths = IntentCompat.getParcelableArrayListExtra(intent, "source", Uri::class.java).orEmpty()
        outputPaths = IntentCompat.getParcelableArrayListExtra(intent, "output", Uri::class.java).orEmpty()
        outputX = intent.getIntExtra("outputX", 0)
        outputY = intent.getIntExtra("outputY", 0)
        // Each source needs an output at the same index. For example, three sources with two
        // outputs close the screen at once without setting a result.
        if (sourceImagePaths.isEmpty() || outputPaths.size < sourceImagePaths.size) {
            finish()
            return
        }
        currentImageIndex = savedInstanceState?.getInt("current_image_index") ?: 0
        binding.cropView.setOnCropImageCompleteListener(this)
        // If either dimension is 0, as when the extra is absent, the crop frame is left free-form.
        if (outputX > 0 && outputY > 0) {
            binding.cropView.setAspectRatio(outputX, outputY)
            binding.cropView.setFixedAspectRatio(true)
        }
        binding.titleText.text = title
        onBackPressedDispatcher.addCallback(this, CropBackCallback(this))
        loadSourceImage(sourceImagePaths[currentImageIndex])
        updateSubtitle()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("current_image_index", currentImageIndex)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.ok, Menu.NONE, R.string.complete)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.ok) return super.onOptionsItemSelected(item)
        binding.progressBar.visibility = View.VISIBLE
        val format = when (intent.getStringExtra("outputFormat")) {
            "PNG" -> Bitmap.CompressFormat.PNG
            else -> Bitmap.CompressFormat.JPEG
        }
        // The crop is written to the output uri at the same index as the image on screen, at
        // quality 90, scaled with RESIZE_INSIDE against outputX by outputY.
        binding.cropView.croppedImageAsync(
            format, 90, outputX, outputY, CropImageView.RequestSizeOptions.RESIZE_INSIDE,
            outputPaths[currentImageIndex],
        )
        return true
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        binding.progressBar.visibility = View.GONE
        // On failure the index does not change, so the same image stays loaded and can be cropped
        // again.
        if (!result.isSuccessful) {
            result.error?.let { Logger.logError(it) }
            return
        }
        // With three sources, the completions at index 0 and 1 load the next image, and the
        // completion at index 2 sets RESULT_OK and finishes.
        if (currentImageIndex < sourceImagePaths.lastIndex) {
            currentImageIndex++
            loadSourceImage(sourceImagePaths[currentImageIndex])
            updateSubtitle()
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    fun loadSourceImage(uri: Uri) {
        binding.cropView.setImageUriAsync(uri)
    }

    fun updateSubtitle() {
        // Shows a one-based position, so index 1 of three sources reads "2/3".
        binding.subtitleText.text = "${currentImageIndex + 1}/${sourceImagePaths.size}"
    }
}
