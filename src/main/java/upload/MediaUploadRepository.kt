package upload

import android.content.Context
import api.MediaApi

/**
 * Uploads media files through the media API.
 */
class MediaUploadRepository(private val context: Context, private val mediaApi: MediaApi)
