/*
 * Builds the permission step of the photo walkthrough. PermissionScreen registers a
 * multiple-permission launcher whose result goes to PermissionCallback. While the lifecycle is at
 * least STARTED, it collects the view model's event channel: PermissionRequest launches the system
 * request, and every other event is passed to onEvent. The allow button runs PermissionCheck
 * through throttleAction; the check either sends PermissionRequest back into this collector or
 * reports a result directly. PermissionRequestContent holds no state and only draws what it is
 * given.
 */
@file:JvmName("WalkthroughPermissionKt")

package app.walkthrough.permission

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.throttleAction
import app.theme.ColorPalette
import app.theme.windowSizeDp
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.walkthrough.PhotoWalkthroughEvent
import jp.co.ixralia.fril.ui.walkthrough.PhotoWalkthroughViewModel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Despite their names, these two values set the fixed size of the allow button in
 * PermissionRequestContent.
 */
val IllustrationWidth: Dp = 343.dp

val IllustrationHeight: Dp = 40.dp

@Composable
fun PermissionScreen(
    onEvent: (PhotoWalkthroughEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PhotoWalkthroughViewModel = viewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The callback is remembered per view model, so recompositions hand the launcher the same
    // instance.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        remember(viewModel) { PermissionCallback(viewModel) },
    )
    // The effect restarts if the view model, lifecycle owner or onEvent changes. repeatOnLifecycle
    // cancels collection below STARTED and starts it again on return. receiveAsFlow delivers each
    // event to only one collector.
    LaunchedEffect(viewModel, lifecycleOwner, onEvent) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.eventChannel.receiveAsFlow().collect { event ->
                when (event) {
                    // These are the same two permissions PermissionCheck inspects, so the callback
                    // judges a request over the same set.
                    PhotoWalkthroughEvent.PermissionRequest -> permissionLauncher.launch(
                        arrayOf(
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                        ),
                    )
                    else -> onEvent(event)
                }
            }
        }
    }
    // The flag is passed down to disable the button once a request has started.
    val permissionRequested = viewModel.permissionRequested.value
    // PermissionCheck is remembered per view model and context, so throttleAction receives the
    // same action across recompositions.
    val onAllowClick = throttleAction(
        remember(viewModel, context) { PermissionCheck(viewModel, context) },
    )
    PermissionRequestContent(
        permissionRequested,
        onAllowClick,
        modifier,
    )
}

@Composable
fun PermissionRequestContent(
    permissionRequested: Boolean,
    onAllowClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Smaller spacing on short windows
    val textSpacing = if (windowSizeDp().height < 480) 12.dp else 24.dp
    // The same 480 threshold halves the button's bottom padding. For example, a window 400 tall
    // gets 29 dp instead of 58 dp.
    val textBottomPadding = if (windowSizeDp().height < 480) 29.dp else 58.dp
    Column(
        modifier = modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.systemBars),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one after the text block take equal shares of the leftover height,
        // which centres the block above the button.
        Spacer(Modifier.weight(1.0f))
        Column(
            verticalArrangement = Arrangement.spacedBy(textSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.brand_info_description_title),
                color = ColorPalette.contentInverseStrong,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold),
            )
            Image(
                painter = painterResource(R.drawable.login_registeren),
                contentDescription = null,
                modifier = Modifier.size(174.dp, 178.dp),
            )
            Text(
                text = stringResource(R.string.permission_new_allow_button_description),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2,
            )
            // An alpha of 0.54 dims the caption drawn by titleContent.
            CompositionLocalProvider(
                LocalContentAlpha provides 0.54f,
                content = ComposableLambdas.titleContent,
            )
        }
        Spacer(Modifier.weight(1.0f))
        // The button stays disabled after the first tap because PermissionCheck sets
        // permissionRequested before branching, and nothing here resets it.
        Button(
            onClick = onAllowClick,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = textBottomPadding)
                .size(IllustrationWidth, IllustrationHeight),
            enabled = !permissionRequested,
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ColorPalette.surface,
                contentColor = Color.White,
            ),
            content = ComposableLambdas.buttonContent,
        )
    }
}
