/*
 * Draws the authentication entry screen and connects it to a view model. AuthScreen registers the
 * view model as a lifecycle observer, forwards its event flow to the caller while the lifecycle is
 * active, and passes its state and callbacks to AuthForm. AuthForm lays out a tiled background, a
 * close button, an illustration with a title, and register and login actions, each reported as an
 * AuthAction. Stacked over these are an error dialog from ActionLayer, an optional sheet and a
 * snackbar host, each driven by a field of AuthScreenState.
 */
package app.auth.ui

import android.graphics.BitmapShader
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toAndroidTileMode
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.common2.throttleFunction1
import app.icons.arrowForward
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.auth.AuthEvent
import jp.co.ixralia.fril.ui.auth.AuthUiState
import app.messaging.UiString
import app.messaging.resolveComposable
import app.theme.ButtonSize
import app.theme.ColorDefaults
import app.theme.ColorPalette
import app.theme.WindowSizeUtils
import app.ui.DefaultHolder
import app.ui.SizedButton
import app.ui.SnackbarHost
import ui.showContent

/**
 * Shared minimum width of the register button and the login link, so both targets line up.
 */
val ButtonMinWidth = 288.dp
/**
 * Minimum height of the login link's touch area, which has no button of its own to size it.
 */
val ButtonMinHeight = 44.dp
val IllustrationWidth = 278.dp

/**
 * Shows message in an alert dialog whose OK button and outside dismissal both call onDismiss. The
 * dialog keeps no state of its own, so it stays open until the caller stops composing it.
 */
@Composable
fun ActionLayer(
    message: UiString,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        modifier = modifier,
        title = {
            Text(text = resolveComposable(message))
        }
    )
}

@Composable
fun AuthForm(
    state: AuthScreenState,
    modifier: Modifier = Modifier,
    onAction: (AuthAction) -> Unit = {},
    onErrorDismiss: () -> Unit = {},
    onNextClick: () -> Unit = {},
    onCodeChange: (Int) -> Unit = {}
) {
    val pattern = ImageBitmap.imageResource(R.drawable.login_categories_1)
    // Repeats the pattern image over the whole background
    val backgroundBrush = remember(pattern) {
        // Keying remember on pattern rebuilds the shader only when the bitmap changes, not on
        // every recomposition.
        ShaderBrush(
            BitmapShader(
                pattern.asAndroidBitmap(),
                TileMode.Repeated.toAndroidTileMode(),
                TileMode.Repeated.toAndroidTileMode()
            )
        )
    }

    Box(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxSize().background(backgroundBrush)
        ) {
            // Close goes through onAction like the other actions, so it is subject to the same
            // throttling that AuthScreen applies.
            IconButton(
                onClick = { onAction(AuthAction.Close) },
                modifier = Modifier.padding(top = 12.dp).size(96.dp, 44.dp)
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            val minDimension = WindowSizeUtils.minDimension(WindowSizeUtils.windowSize())
            // When the window's smaller side is under 340, the illustration and title get no gap
            // between them. For example, 320 gives 0.dp and 360 gives 24.dp, and a negative value
            // also gives 24.dp.
            val topPad = if (minDimension >= 0 && minDimension < 340) 0.dp else 24.dp
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.spacedBy(topPad, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.cat_sad),
                    contentDescription = null
                )
                Text(
                    text = stringResource(R.string.auth_entry_title),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
                )
            }
            val windowSize = WindowSizeUtils.windowSize()
            val isPortrait = windowSize.width <= windowSize.height
            // A square window counts as portrait. The illustration has weight 3f against the title
            // column's 1f, so it takes three quarters of the leftover height. In landscape it is
            // dropped and the title column takes all of that height.
            if (isPortrait) {
                Image(
                    painter = painterResource(R.drawable.login_categories_2),
                    contentDescription = null,
                    modifier = Modifier.weight(3f).align(Alignment.CenterHorizontally).width(IllustrationWidth)
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Always enabled; only the loading flag from state changes how it looks.
                SizedButton(
                    onClick = { onAction(AuthAction.Register) },
                    buttonSize = ButtonSize.Large,
                    modifier = Modifier.sizeIn(minWidth = ButtonMinWidth),
                    enabled = true,
                    loading = state.loading,
                    colors = ColorDefaults.buttonColors(ColorPalette.primary)
                ) {
                    Text(text = stringResource(R.string.auth_entry_register))
                }
                // The login link is a plain clickable box rather than a button. It gets the
                // register button's minimum width and a minimum height of ButtonMinHeight.
                Box(
                    modifier = Modifier.sizeIn(minWidth = ButtonMinWidth, minHeight = ButtonMinHeight).clickable {
                        onAction(AuthAction.Login)
                    },
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.auth_entry_cta),
                            color = ColorPalette.link,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        Icon(
                            imageVector = DefaultHolder.Instance.arrowForward,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = ColorPalette.link
                        )
                    }
                }
            }
        }
        // Shown whenever error is non-null. Dismissing only calls onErrorDismiss, which must clear
        // error for the dialog to go away.
        state.error?.let { message ->
            ActionLayer(
                message = message,
                onDismiss = onErrorDismiss
            )
        }
        // Next only reports onNextClick, which AuthScreen maps to closeSheet, and each text change
        // reports an Int code.
        if (state.showSheet) {
            showContent(
                onNextClick = onNextClick,
                onTextChange = onCodeChange
            )
        }
        // Placed last in the Box so that snackbars draw above the form.
        SnackbarHost(state.snackbarState)
    }
}

/**
 * Binds an AuthUiState to AuthForm. The view model observes the host lifecycle only while this
 * composable is in composition. Its events reach onEvent only while that lifecycle is at least
 * STARTED, the default of flowWithLifecycle. A change to viewModel, lifecycleOwner or onEvent
 * restarts both effects.
 */
@Composable
fun AuthScreen(
    onEvent: (AuthEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AuthUiState
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }
    LaunchedEffect(viewModel, lifecycleOwner, onEvent) {
        viewModel.events.flowWithLifecycle(lifecycleOwner.lifecycle).collect { onEvent(it) }
    }
    // Only the close, register and login actions pass through the throttle. Error dismissal, sheet
    // closing and code changes go to the view model directly.
    val safeEvent = throttleFunction1<AuthAction> { viewModel.onAction(it) }
    AuthForm(
        state = viewModel.state,
        modifier = modifier,
        onAction = safeEvent,
        onErrorDismiss = { viewModel.dismissError() },
        onNextClick = { viewModel.closeSheet() },
        onCodeChange = { viewModel.onCodeChange(it) }
    )
}
