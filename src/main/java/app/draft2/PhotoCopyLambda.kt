package app.draft2

import android.os.Environment
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class PhotoCopyLambda(private val path: String, private val store: DraftRepository2) {
    suspend operator fun invoke(scope: CoroutineScope): String {
        val src = File(path)
        val root =
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                store.context.getExternalFilesDir(null)
            } else {
                store.context.filesDir
            }
        val dirGuestDraft = File(root, "guest_draft")
        if (!dirGuestDraft.exists()) dirGuestDraft.mkdirs()

        // Files keep their source name, so two sources with the same name map to one destination.
        val dst = File(dirGuestDraft, src.name)
        // An existing destination is replaced rather than causing the copy to throw; a photo already
        // there (a saved draft saved again) is its own destination and stays as it is.
        if (src != dst) src.copyTo(dst, overwrite = true)
        return dst.toString()
    }
}
