/*
 * Backs an image picker: once permission allows access, it loads albums into albumsState and then
 * fetches each album's thumbnails into the same map. selectedItems holds the picked image URLs in
 * order, capped at maxCount, and getItemAt and toggleSelection stamp an album's thumbnail with its
 * selection state and 1-based order number. onDoneClicked emits the selection as Uris on
 * eventChannel.
 */
package album.picker

import android.icu.text.Collator
import android.icu.util.ULocale
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.garravio.MediaRepository
import app.common2.createDropOldestFlow
import app.constants.AppServices
import app.itemdetail.ImageFormats
import app.itemdetail.SortOrder
import logging.Logger
import app.messaging.UiString
import app.permission.PermissionGrantResult
import jp.co.ixralia.fril.R
import app.ui.SnackbarHelper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePickerViewModel(
    private val imagePickerRepository: MediaRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    sealed interface PickState {
        object Idle : PickState
        data class Done(val uris: ArrayList<Uri>) : PickState
    }

    /**
     * Maps each album, led by the synthetic All entry, to its thumbnails; the lists stay empty
     * until saveSelection fills them.
     */
    val albumsState: MutableStateFlow<Map<AlbumUiState, List<ThumbnailUiState>>> =
        MutableStateFlow(emptyMap())

    var selectedAlbum: AlbumUiState? = null

    /**
     * Image URLs in pick order; an item's position plus one is the number shown on it.
     */
    val selectedItems = MutableStateFlow<List<String>>(emptyList())

    /**
     * Selection cap read from saved state; it is 1 when the key is absent.
     */
    val maxCount = savedStateHandle.get<Int>("max_image_count") ?: 1

    fun getSelectedCount(): Int {
        return selectedItems.value.size
    }

    /**
     * Loads albums newest ID first, limited to the supported image MIME types; on failure or when
     * there are no albums, albumsState is left as is and any error is logged.
     */
    suspend fun refreshSelection() {
        isLoading.value = true
        val result = imagePickerRepository.fetchAlbums(
            SortOrder.ID_DESC,
            ImageFormats.mimeTypes,
        )
        val albums = result.getOrNull()
        if (!albums.isNullOrEmpty()) {
            val totalImageCount = albums.sumOf { album -> album.imageCount }
            // Full-width Latin letters are folded before the Japanese collator compares names, so
            // 'Ａlbum' sorts as 'Album'.
            val collator = Collator.getInstance(ULocale.JAPANESE)
            val sorted =
                withContext(AppServices.default) {
                    albums.sortedWith(compareBy(collator) { toHalfWidth(it.name) })
                }
            // Replaces the whole map, dropping earlier thumbnails, with an All entry that sums
            // every album's count (12 + 30 gives "42") and uses the first fetched album's cover.
            albumsState.update {
                mapOf(
                    AlbumUiState(
                        id = 0L,
                        albumName = "All",
                        thumbnailUrl = albums[0].thumbnailUri.toString(),
                        imagesCount = "$totalImageCount",
                    ) to emptyList(),
                )
            }
            // Map plus keeps insertion order, so All stays ahead of the sorted albums.
            albumsState.update {
                it +
                    sorted.associate {
                        AlbumUiState(
                            id = it.id,
                            albumName = it.name,
                            thumbnailUrl = it.thumbnailUri.toString(),
                            imagesCount = "${it.imageCount}",
                        ) to emptyList()
                    }
            }
        }
        result.exceptionOrNull()?.let { Logger.logError(it) }
        isLoading.value = false
    }

    val snackbarState =
        SnackbarHelper()

    /**
     * Dismisses any snackbar still showing so the new message is not held behind it.
     */
    suspend fun showMessage(resId: Int) {
        snackbarState.currentSnackbar?.dismiss()
        snackbarState.showSnackbar(UiString.StringRes(resId))
    }

    /**
     * Full image access or legacy storage read gives AllGranted, user-selected photos alone give
     * LimitedAccess, and anything else gives Denied. Unless denied, thumbnails load after albums
     * because saveSelection iterates the keys that refreshSelection writes.
     */
    fun onPermissionResult(permissions: Map<String, Boolean>): PermissionGrantResult {
        val grantedStatus = when {
            permissions[android.Manifest.permission.READ_MEDIA_IMAGES] == true -> {
                PermissionGrantResult.AllGranted
            }

            permissions[android.Manifest.permission.READ_EXTERNAL_STORAGE] == true -> {
                PermissionGrantResult.AllGranted
            }

            permissions[android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true -> {
                PermissionGrantResult.LimitedAccess
            }

            else -> {
                PermissionGrantResult.Denied
            }
        }
        this.permissionState.value = grantedStatus
        if (grantedStatus != PermissionGrantResult.Denied) {
            viewModelScope.launch {
                refreshSelection()
                saveSelection()
            }
        }
        return grantedStatus
    }

    val permissionHelper = PhotoPermissions

    val isLoading = mutableStateOf(true)
    val isSaving = mutableStateOf(true)
    val permissionState = mutableStateOf(PermissionGrantResult.Denied)

    val eventChannel = createDropOldestFlow<PickState>()

    /**
     * The index must be in range for the selected album's list; with selection [a, b, c], b comes
     * back selected with number "2".
     */
    fun getItemAt(index: Int): ThumbnailUiState {
        val albumUiState = selectedAlbum ?: return ThumbnailUiState.EMPTY
        val currentThumbnailUiState = albumsState.value[albumUiState].orEmpty()[index]
        val selectedIndex = selectedItems.value.indexOf(currentThumbnailUiState.imageUrl)
        return if (selectedIndex != -1) {
            currentThumbnailUiState.copy(selected = true, number = "${selectedIndex + 1}")
        } else {
            currentThumbnailUiState.copy(selected = false, number = "")
        }
    }

    /**
     * Returns null and changes nothing when no album is selected, or when selecting at the cap
     * (maxCount 3 with 3 chosen shows a message instead). Deselecting is never capped, and a new
     * pick is numbered with the new count.
     */
    fun toggleSelection(
        index: Int,
        selected: Boolean,
    ): ThumbnailUiState? {
        val albumUiState = selectedAlbum ?: return null
        if (selected) {
            if (maxCount <= getSelectedCount()) {
                viewModelScope.launch {
                    showMessage(R.string.image_picker_max_reached)
                }
                return null
            }
        }
        val currentThumbnailUiState = albumsState.value[albumUiState].orEmpty()[index]
        return if (selected) {
            selectedItems.update {
                it + currentThumbnailUiState.imageUrl
            }
            currentThumbnailUiState.copy(selected = true, number = "${getSelectedCount()}")
        } else {
            selectedItems.update {
                it - currentThumbnailUiState.imageUrl
            }
            currentThumbnailUiState.copy(selected = false, number = "")
        }
    }

    /**
     * Fetches all albums' thumbnails concurrently; coroutineScope waits for every fetch before
     * isSaving drops, and an album whose fetch fails keeps its empty list.
     */
    suspend fun saveSelection() {
        isSaving.value = true
        coroutineScope {
            albumsState.value.keys.forEach { album ->
                launch {
                    imagePickerRepository.fetchThumbnails(album.id).onSuccess { thumbnails ->
                        albumsState.update { it + (album to thumbnails) }
                    }
                }
            }
        }
        isSaving.value = false
    }

    /**
     * Hands the selected images, in selection order, to the screen that opened the picker.
     */
    fun onDoneClicked() {
        eventChannel.trySend(PickState.Done(selectedItems.value.mapTo(ArrayList()) { it.toUri() }))
    }

    /**
     * Computed on first access only, so later selection changes are not reflected.
     */
    val lazyDelegate = lazy { selectedItems.value.map { it.toUri() } }

    companion object {
        // Converts full-width Latin letters (Ａ-Ｚ, ａ-ｚ) to their ASCII counterparts.
        fun toHalfWidth(input: String): String {
            // Each letter shifts down by 0xFEE0, so 'Ａ' U+FF21 becomes U+0041 'A'; full-width
            // digits and symbols pass through unchanged.
            return input
                .map { char ->
                    when (char) {
                        in '\uFF21'..'\uFF3A', in '\uFF41'..'\uFF5A' -> {
                            (char - 0xFEE0).toChar()
                        }

                        else -> char
                    }
                }.joinToString("")
        }

        fun isFullWidthAlphabet(char: Char): Boolean {
            return char in '\uFF21'..'\uFF3A' || char in '\uFF41'..'\uFF5A'
        }
    }
}
