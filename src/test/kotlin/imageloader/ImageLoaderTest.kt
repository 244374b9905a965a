/*
 * Checks ImageLoader and CacheCleaner against a file store in a temporary directory. A single
 * LoadJob, built on two DataSources (the SHA-256 key of the URL and that key with "-done"
 * appended), is registered for the resource in the loader's JobMap. cacheCreative writes a 4x3 PNG
 * under the key and runs a FetchTask on the job directly. A load is then expected to deliver a
 * decoded bitmap. After the cleaner drops the job as unused, the file is expected to be gone and
 * the same load to report LOAD_JOB_CANCELLED.
 */
package imageloader

import ad.core.AdError
import ad.core.ErrorCode
import ad.core.Sha256Util
import ads.cache.CachedResource
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.DataSource
import storage.DiskCache
import storage.FileStore
import util.CallbackList

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {
    private val url = "https://example.com/creative.png"
    private val resource = CachedResource.ofUrl(url)
    /**
     * JUnit builds a new instance for each test, so each test gets its own temporary directory,
     * job and loader.
     */
    private val store = FileStore(Files.createTempDirectory("ads").toFile())
    private val key = Sha256Util.sha256Base64(url)
    private val job = LoadJob(Handler(Looper.getMainLooper()), DataSource(key, store, null),
        DataSource("$key-done", store, null), false)
    /**
     * The map holds only this job, so loading the resource always reaches it, including after it
     * is cancelled.
     */
    private val loader = ImageLoader(JobMap(hashMapOf(resource to job)))

    private class Result : ImageLoader.Callback {
        var bitmap: Bitmap? = null
        var error: AdError? = null
        override fun onBitmapLoaded(bitmap: Bitmap) { this.bitmap = bitmap }
        override fun onError(error: AdError) { this.error = error }
    }

    /**
     * Writes the encoded PNG under the job's key, then runs FetchTask synchronously on the test
     * thread with a callback that ignores both outcomes.
     */
    private fun cacheCreative() {
        val png = ByteArrayOutputStream()
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        store.write(key, png.toByteArray())
        FetchTask(job, object : LoadJob.CompletionCallback {
            override fun onSuccess() {}
            override fun onFailure(error: AdError) {}
        }).run()
    }

    @Test
    fun aCachedCreativeIsDecodedFromTheStore() {
        cacheCreative()
        val result = Result()
        loader.load(resource, result)
        shadowOf(Looper.getMainLooper()).idle()
        // The error's text is the assertion message, so a missing bitmap shows why the load
        // failed.
        assertNotNull(result.error?.toString(), result.bitmap)
        assertEquals(4, result.bitmap!!.width)
    }

    @Test
    fun theCleanerCancelsJobsNoRequestUsesAndDeletesTheirFiles() {
        cacheCreative()
        val cache = DiskCache()
        // sha256Base64 returns a nullable value, hence the !! when it is used as the cache's entry
        // key.
        cache.entries[key!!] = job
        // An empty set of keys in use means no request uses any entry, so the one job in the cache
        // counts as stale.
        CacheCleaner().apply { jobs = CallbackList(); this.cache = cache }.removeStaleJobs(hashSetOf())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(store.getFile(key).exists())
        val result = Result()
        loader.load(resource, result)
        shadowOf(Looper.getMainLooper()).idle()
        // The JobMap still holds the cancelled job, so the load ends in an error with that code
        // instead of a bitmap.
        assertEquals(ErrorCode.LOAD_JOB_CANCELLED, result.error?.code)
    }
}
