/*
 * Robolectric tests of ImagePickerActivity against a MediaStore served by a ContentProvider on an
 * in-memory SQLite table. The first test inserts four images in two buckets, checks the albums and
 * their order in ImagePickerViewModel, picks through Compose semantics actions, and reads the
 * picked URIs from the result intent. The second composes the screen again with its own callback
 * and checks that the done event reaches that callback without finishing the activity. The helpers
 * read semantics nodes from the content view and click only after a matching clickable node
 * exists.
 */
package jp.co.ixralia.fril.ui.gallery

import album.picker.ImagePickerViewModel
import album.picker.ScreenContentWrapper
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Images.Media
import android.provider.MediaStore
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import jp.co.ixralia.fril.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.clickNode
import testing.semanticsNodes
import testing.texts
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class ImagePickerActivityTest {

    /** MediaStore's image table on an in-memory database. */
    class MediaProvider : ContentProvider() {
        /**
         * Set in onCreate, which runs when Robolectric sets the provider up, before any query or
         * insert.
         */
        private lateinit var db: SQLiteDatabase

        override fun onCreate(): Boolean {
            // A null path gives an in-memory database, so each provider setup starts with an empty
            // table.
            db = SQLiteDatabase.create(null)
            db.execSQL(
                "CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id INTEGER, " +
                    "bucket_display_name TEXT, date_modified INTEGER, mime_type TEXT)",
            )
            return true
        }

        /**
         * The URI is ignored: every query reads the images table with the caller's projection,
         * selection, arguments and sort order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
            db.query("images", projection, selection, args, null, null, sortOrder)

        /**
         * The new row id is appended to the caller's URI, which gives the content URIs the picker
         * later hands back.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("images", null, values))

        override fun getType(uri: Uri): String? = null
        /**
         * Delete and update change nothing and report zero rows.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The nodes on screen, after the layout pass that the looper alone doesn't run here. */
    private fun nodes(activity: ImagePickerActivity) = semanticsNodes(activity.findViewById<View>(android.R.id.content))

    private fun texts(activity: ImagePickerActivity) = texts(nodes(activity))

    /**
     * Waits until a node matching the test also has a click action, then clicks through clickNode.
     */
    private fun click(activity: ImagePickerActivity, node: (SemanticsNode) -> Boolean) {
        waitFor { nodes(activity).any { node(it) && SemanticsActions.OnClick in it.config } }
        clickNode(nodes(activity), node)
    }

    @Test
    fun opensOnMediaStoresImagesAndHandsBackThePickedOnesInPickingOrder() {
        val app = RuntimeEnvironment.getApplication()
        // Granting READ_MEDIA_IMAGES lets the picker read the images.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Registers MediaProvider under the MediaStore authority, so the app's content resolver
        // queries reach it.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        // Inserts one row with its bucket, modified date and type. The returned URI ends with the
        // new row id.
        fun insert(bucketId: Long, bucket: String, modified: Int, mimeType: String) = app.contentResolver.insert(
            Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put(Media.BUCKET_ID, bucketId)
                put(Media.BUCKET_DISPLAY_NAME, bucket)
                put(Media.DATE_MODIFIED, modified)
                put(Media.MIME_TYPE, mimeType)
            },
        )!!
        val older = insert(7, "Camera", 100, "image/jpeg")
        val newer = insert(7, "Camera", 300, "image/jpeg")
        val shot = insert(9, "Screenshots", 200, "image/png")
        // This GIF is expected to be left out, which leaves Screenshots with a count of 1.
        insert(9, "Screenshots", 400, "image/gif")

        // The limit of 3 is read back as maxCount below.
        val intent = Intent(app, ImagePickerActivity::class.java).putExtra("max_image_count", 3)
        val activity = Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[ImagePickerViewModel::class.java]
        // Three albums are expected: All plus the two buckets. The wait also requires isSaving to
        // be false.
        waitFor { viewModel.albumsState.value.size == 3 && !viewModel.isSaving.value }

        val albums = viewModel.albumsState.value
        // All counts 3 (two Camera JPEGs and one PNG), Camera counts 2 and Screenshots counts 1.
        assertEquals(listOf("All" to "3", "Camera" to "2", "Screenshots" to "1"), albums.keys.map { it.albumName to it.imagesCount })
        // Each album's images, newest first; the GIF is left out.
        assertEquals(listOf(newer, shot, older).map { it.toString() }, albums.entries.first().value.map { it.imageUrl })
        // Camera alone, ordered by modified date: 300, then 100.
        assertEquals(listOf(newer, older).map { it.toString() }, albums.entries.elementAt(1).value.map { it.imageUrl })
        assertEquals(3, viewModel.maxCount)
        // The album list shows them.
        waitFor { listOf("Camera", "Screenshots").all { it in texts(activity) } }

        // Pick the Camera album's two images, older first, and hand them back.
        click(activity) { "Camera" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        waitFor { viewModel.selectedAlbum?.albumName == "Camera" }
        // Thumbnails are the nodes that have a long-click action. The list is read again on each
        // call because the tree changes.
        val thumbnails = { nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnLongClick) != null } }
        waitFor { thumbnails().size == 2 }
        // Index 1 is the older image, since the album lists newest first, so the older image is
        // picked first.
        thumbnails()[1].config[SemanticsActions.OnClick].action!!()
        thumbnails()[0].config[SemanticsActions.OnClick].action!!()
        click(activity) { activity.getString(R.string.action_done) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The URIs come back in picking order, so older comes before newer.
        val picked = shadowOf(activity).resultIntent.getParcelableArrayListExtra("image_picker_path", Uri::class.java)
        assertEquals(listOf(older, newer), picked)
    }

    @Test
    fun aPickerComposedAgainWithItsOwnCallbackHandsDoneToThatCallbackAlone() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        val activity = Robolectric.buildActivity(ImagePickerActivity::class.java, Intent(app, ImagePickerActivity::class.java)).setup().get()
        val viewModel = ViewModelProvider(activity)[ImagePickerViewModel::class.java]
        // No images are inserted here; the wait only lets the initial load settle.
        waitFor { !viewModel.isSaving.value }

        // The picker is composed again, with a callback of its own, while the activity stays started: the first
        // composition's collector must have ended with it, so the done event reaches the new callback.
        val handed = ArrayList<ImagePickerViewModel.PickState>()
        // Replaces the activity's content with a new ScreenContentWrapper whose callback records
        // every pick state it receives.
        activity.setContent { ScreenContentWrapper { handed += it } }
        // One second of looper time lets the new composition start its collector.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        viewModel.onDoneClicked()
        waitFor { handed.isNotEmpty() }
        // Done carries an empty list because nothing was picked.
        assertEquals(listOf(ImagePickerViewModel.PickState.Done(ArrayList())), handed)
        // The done event went to the new callback alone, so the activity's own handling did not
        // finish it.
        assertFalse(activity.isFinishing)
    }
}
