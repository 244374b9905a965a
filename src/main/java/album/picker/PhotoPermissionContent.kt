/*
 * Chooses what the album picker shows from the grant result and the loading flag. Early returns
 * mean a Denied result shows nothing else, and loading hides the banner, the list and the dialog.
 * The banner and the dialog share showDialog: the banner sets it true and the dialog's dismiss
 * sets it false. Album taps hand back the whole AlbumUiState, not an index.
 */
package album.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.permission.PermissionGrantResult
import app.theme.WindowSizeUtils
import app.ui.FullWidthBarWithModifier

/**
 * The album list: with no access only the settings button; while loading a loading bar; else the
 * limited-access banner (LimitedAccess only), the albums (a scrim when there are none) and, while
 * [showDialog] is true, the dialog that the banner opens.
 */
@Composable
fun PhotoPermissionContent(
    isLoading: Boolean,
    permissionState: PermissionGrantResult,
    onOpenSettings: () -> Unit,
    onRequestPermission: () -> Unit,
    items: List<AlbumUiState>,
    onItemClick: (AlbumUiState) -> Unit,
    showDialog: MutableState<Boolean>,
) {
    // This is checked before isLoading, so a denied result shows only the settings button even
    // while loading.
    if (permissionState == PermissionGrantResult.Denied) {
        SettingsButton(onOpenSettings)
        return
    }
    if (isLoading) {
        FullWidthBarWithModifier()
        return
    }
    Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
        if (permissionState == PermissionGrantResult.LimitedAccess) {
            // This only sets the flag; the dialog appears through the showDialog check after the
            // Column.
            NoticeMessage(onClick = { showDialog.value = true })
        }
        // An empty list shows ScrimOverlay in place of the grid, below the banner when there is
        // one.
        if (items.isEmpty()) {
            ScrimOverlay()
        } else {
            // Two columns on wide layouts, one otherwise
            val columnCount = if (!WindowSizeUtils.isWideLayout(WindowSizeUtils.windowSize())) 1 else 2
            // With two columns, ten albums fill five rows; with one column they fill ten.
            LazyVerticalGrid(
                columns = GridCells.Fixed(columnCount),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                items(items.size) { index ->
                    val album = items[index]
                    // The title comes from displayAlbumName() rather than from a field of the
                    // state.
                    AlbumRow(
                        thumbnailUrl = album.thumbnailUrl,
                        title = album.displayAlbumName(),
                        imagesCount = album.imagesCount,
                        onClick = { onItemClick(album) },
                    )
                }
            }
        }
    }
    // This sits after both early returns, so the dialog shows only when permission is not Denied
    // and loading has finished.
    if (showDialog.value) {
        // The settings and request callbacks pass straight through; only dismissing clears the
        // flag here.
        ImagePickerDialog(
            onDismissRequest = { showDialog.value = false },
            onSettingsClick = onOpenSettings,
            onSelectAccessImageClick = onRequestPermission,
        )
    }
}
