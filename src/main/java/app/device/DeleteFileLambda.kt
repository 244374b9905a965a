package app.device

import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Block that deletes the file at [path]; its result is false when there was no such file.
 */
fun deleteFileBlock(path: String): suspend CoroutineScope.() -> Result<Boolean> = {
    runCatching {
        val file = File(path)
        // A missing file gives success(false); a delete that throws gives a failure Result.
        if (file.exists()) file.delete() else false
    }
}
