package ly.img.android.pesdk.utils

import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Keys that stand for the editor's temporary files. A settings list records the keys that its
 * states use while it is parceled, and deletes their files when it is released.
 */
object UriUtils {
    /** While not null, every key handed out or used is recorded here. */
    @JvmStatic
    var collector: HashSet<String>? = null

    private val files = ConcurrentHashMap<String, File>()

    /** Registers a temporary file and returns the key that stands for it. */
    @JvmStatic
    fun keyOf(file: File): String {
        val key = files.entries.firstOrNull { it.value == file }?.key ?: UUID.randomUUID().toString().also { files[it] = file }
        collector?.add(key)
        return key
    }

    /** Deletes the files that the keys stand for. */
    @JvmStatic
    fun releaseKeys(keys: Collection<String?>) {
        for (key in keys) {
            files.remove(key ?: continue)?.delete()
        }
    }
}
