/*
 * Builds the image picker's album screen from small composables. ImagePickerSheet stacks a top bar
 * over a Crossfade that hands the loading flag, permission state, albums and callbacks to
 * PhotoPermissionContent, along with one remembered showDialog state that this content reads and
 * writes. AlbumRow draws one tappable album entry, NoticeMessage a notice banner with an action
 * button, and ImagePickerDialog routes an action sheet's three buttons to its callbacks.
 * ScrimOverlay is a standalone dimming layer.
 */
package album.picker

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.permission.PermissionGrantResult
import app.theme.ColorPalette
import app.ui.Alert
import app.ui.AlertActionButton
import app.ui.AlertSize
import app.ui.ComponentDefaults
import app.ui.NoticeStyle
import app.ui.ThumbnailImage
import app.ui.rememberThumbnailPainter
import jp.co.ixralia.fril.R

/**
 * Stateless apart from showDialog: selection counts, loading flag, album list and permission state
 * all come from the caller, and every user action leaves through the callbacks.
 */
@Composable
internal fun ImagePickerSheet(
    selectedCount: Int,
    maxCount: Int,
    isPhotoLoading: Boolean,
    items: List<AlbumUiState>,
    permissionState: PermissionGrantResult,
    onClose: () -> Unit,
    onItemClick: (AlbumUiState) -> Unit,
    onOpenSettings: () -> Unit,
    onRequestPermission: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Whether the limited-access dialog shows; held across recompositions so it survives Crossfade
    // switches, and passed down so PhotoPermissionContent can open and close it.
    val showDialog = remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.white)
    ) {
        // The top bar receives selectedCount as total and maxCount as count, closes through
        // onClose and shows no icon.
        TopBarScreen(
            title = stringResource(R.string.image_picker_title),
            total = selectedCount,
            count = maxCount,
            navigateBack = onClose,
            icon = null)
        // Fades over 400 ms between the loading bar and the albums whenever isPhotoLoading flips.
        Crossfade(
            targetState = isPhotoLoading,
            animationSpec = tween(400),
            label = ""
        ) { loading ->
            PhotoPermissionContent(
                isLoading = loading,
                permissionState = permissionState,
                onOpenSettings = onOpenSettings,
                onRequestPermission = onRequestPermission,
                items = items,
                onItemClick = onItemClick,
                showDialog = showDialog
            )
        }
    }
}

/**
 * Covers the whole available area with black at 0.54 alpha.
 */
@Composable
fun ScrimOverlay(
    modifier: Modifier = Modifier
) {
    // The alpha is provided here and read back through LocalContentAlpha.current, so the
    // background uses 0.54 instead of the surrounding content alpha.
    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(ColorPalette.black.copy(alpha = LocalContentAlpha.current))
        )
    }
}

/**
 * One tappable album line: a cropped thumbnail, then the title and image count stacked beside it,
 * vertically centered.
 */
@Composable
internal fun AlbumRow(
    thumbnailUrl: String,
    title: String,
    imagesCount: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size comes from the album thumbnail dimension resource; Crop fills that box and trims
        // the overflow around the center.
        ThumbnailImage(
            rememberThumbnailPainter(thumbnailUrl, true),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.image_picker_album_thumbnail_size)),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.padding(horizontal = 10.dp)
        ) {
            // Long album names are cut to a single line with an ellipsis, so they never wrap.
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle1
            )
            // The count is drawn at 0.54 content alpha so it reads as secondary to the title.
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(text = imagesCount, style = MaterialTheme.typography.caption)
            }
        }
    }
}

/**
 * Full-width notice banner with a small action button wired to onClick, closed off below by a
 * divider in the notice border color and border width.
 */
@Composable
internal fun NoticeMessage(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        val title = stringResource(R.string.image_picker_notice_message)
        // No icon; the trailing "select access image" button receives onClick.
        Alert(
            style = NoticeStyle.Notice,
            message = title,
            shape = RectangleShape,
            icon = null,
            size = AlertSize.Small,
            extra = {
                AlertActionButton(
                    onClick = onClick,
                    size = AlertSize.Small,
                    content = ImagePickerComposables.subActionButtonLambda
                )
            }
        )
        Divider(
            color = NoticeStyle.Notice.borderColor,
            thickness = ComponentDefaults.borderWidth
        )
    }
}


/**
 * Shows ActionSheetContent in a dialog: the primary action selects access images, the secondary
 * opens settings and the tertiary dismisses, calling the same callback as a back press or an
 * outside tap.
 */
@Composable
internal fun ImagePickerDialog(
    onDismissRequest: () -> Unit,
    onSettingsClick: () -> Unit,
    onSelectAccessImageClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Dialog(onDismissRequest = onDismissRequest) {
        ActionSheetContent(
            modifier = modifier,
            primaryAction = { onSelectAccessImageClick() },
            secondaryAction = { onSettingsClick() },
            tertiaryAction = { onDismissRequest() }
        )
    }
}
