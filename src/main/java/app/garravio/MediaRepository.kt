/*
 * Reads image rows from MediaStore through one private query helper that both public methods call,
 * each on the AppServices.io dispatcher inside runCatching, so a thrown error comes back as a
 * failed Result. fetchAlbums folds the rows into one AlbumData per bucket. fetchThumbnails maps
 * each row of one bucket, or of every bucket, to an unselected thumbnail.
 */
package app.garravio

import album.picker.ThumbnailUiState
import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import app.constants.AppServices
import app.itemdetail.AlbumData
import app.itemdetail.MimeType
import app.itemdetail.SortOrder
import kotlinx.coroutines.withContext

/**
 * Reads the device's images from MediaStore for the photo picker: the albums (image buckets) and
 * each album's images. The given MIME types are left out of both.
 */
class MediaRepository(private val context: Context) {

    /** One entry per bucket, its thumbnail being the first image in [sortOrder]. */
    suspend fun fetchAlbums(sortOrder: SortOrder, excludedMimeTypes: List<MimeType>): Result<List<AlbumData>> =
        withContext(AppServices.io) {
            runCatching {
                // Insertion-ordered, so albums keep the order in which each bucket's first row
                // arrives; with a date-descending sort, the album holding the newest image comes
                // first.
                val albums = LinkedHashMap<Long, AlbumData>()
                query(null, sortOrder, excludedMimeTypes) { id, bucketId, bucketName, dateModified ->
                    val album = albums[bucketId]
                    // The first row of a bucket builds its entry, with that row's image as the
                    // cover; later rows of the same bucket only raise its imageCount.
                    if (album == null) {
                        albums[bucketId] = AlbumData(bucketId, bucketName.orEmpty(), imageUri(id), dateModified)
                    } else {
                        album.imageCount++
                    }
                }
                albums.values.toList()
            }
        }

    /** The images of one album, newest first; album id 0 stands for all images. */
    suspend fun fetchThumbnails(albumId: Long): Result<List<ThumbnailUiState>> =
        withContext(AppServices.io) {
            runCatching {
                val thumbnails = mutableListOf<ThumbnailUiState>()
                // Album id 0 becomes null, so no bucket condition is added and every bucket's
                // images are read. The excluded types here are the companion's fixed list, not a
                // caller's.
                query(albumId.takeIf { it != 0L }, SortOrder.DATE_MODIFIED_DESC, excludedTypes) { id, _, _, _ ->
                    thumbnails += ThumbnailUiState(imageUrl = imageUri(id).toString(), selected = false, number = "")
                }
                thumbnails
            }
        }

    /**
     * Appends the row id to the external images URI, so id 42 gives that URI followed by /42.
     */
    private fun imageUri(id: Long) = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

    private inline fun query(
        bucketId: Long?,
        sortOrder: SortOrder,
        excludedMimeTypes: List<MimeType>,
        row: (id: Long, bucketId: Long, bucketName: String?, dateModified: Int) -> Unit,
    ) {
        // Placeholders and args are built in the same order, excluded types first and then the
        // bucket, because the resolver binds them by position. Example: two excluded types and
        // bucket 5 give "mime_type != ? AND mime_type != ? AND bucket_id = ?" with args [type1,
        // type2, "5"].
        val conditions = excludedMimeTypes.map { "${MediaStore.Images.Media.MIME_TYPE} != ?" } +
            listOfNotNull(bucketId?.let { "${MediaStore.Images.Media.BUCKET_ID} = ?" })
        val args = excludedMimeTypes.map { it.value } + listOfNotNull(bucketId?.toString())
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED,
        )
        // With no conditions the selection is null, so every image row matches. A null cursor
        // gives no rows and so an empty list; use closes the cursor even if row throws.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            conditions.joinToString(" AND ").ifEmpty { null },
            args.toTypedArray(),
            sortOrder.value,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indexes follow the projection's order: id, bucket id, bucket name, date
                // modified.
                row(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getInt(3))
            }
        }
    }

    private companion object {
        val excludedTypes = app.itemdetail.ImageFormats.mimeTypes
    }
}
