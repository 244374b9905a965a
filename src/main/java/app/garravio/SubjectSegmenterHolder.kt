package app.garravio

import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenter
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions

/**
 * Each holder builds its own segmenter client once, at construction.
 */
class SubjectSegmenterHolder {

    // SubjectSegmentation.getClient inlined: options with the foreground bitmap on, the client
    // from ML Kit's component registry, and its creation event posted to ML Kit's logger.
    val client: SubjectSegmenter =
        SubjectSegmentation.getClient(SubjectSegmenterOptions.Builder().enableForegroundBitmap().build())
}
