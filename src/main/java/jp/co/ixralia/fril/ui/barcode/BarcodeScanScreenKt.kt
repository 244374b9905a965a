/*
 * Builds a barcode scanning screen in Compose. BarcodeScanRoute wires the view model's two
 * channels, lifecycle observation, camera permission flow and back handling into
 * BarcodeScanContent, which receives only state and callbacks. The content lays out the camera
 * preview with its overlay next to a status panel, shows the dialog held in uiState.dialog, and
 * composes BarcodeAnalyzerView only while isScannerEnabled is true. BarcodeAnalyzerView binds the
 * camera through CameraBinder and forwards detections and failures through updated-state wrappers,
 * so newer callbacks take effect without rebinding.
 */
package jp.co.ixralia.fril.ui.barcode

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.mlkit.vision.barcode.common.Barcode
import app.ui.FullWidthBar
import app.ui.SnackbarHost
import app.ui.TopAppBar
import app.messaging.resolve
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState.ScanStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import vision.overlay.GraphicOverlay
import barcode.overlay.BarcodeCallback
import barcode.overlay.BarcodeScannerGraphic
import app.theme.ColorPalette
import app.theme.currentWindowSize
import app.theme.isWideScreen
import app.barcode.camera.CameraBinder
import app.barcode.camera.TopAppBarContent
import androidx.compose.foundation.layout.statusBarsPadding
import app.barcode.camera.ConfirmDialog
import app.barcode.camera.MessageDialog

/**
 * Stacks the preview, the overlay, a centered image and the found animation in one Box; later
 * children draw above earlier ones, so overlay graphics sit on top of camera frames.
 */
@SuppressLint("ClickableViewAccessibility")
@Composable
fun CameraPreviewWithOverlay(
    graphicOverlay: GraphicOverlay,
    previewView: PreviewView,
    uiState: BarcodeScanUiState,
    modifier: Modifier,
) {
    Box(modifier = modifier) {
        // The factory returns the caller's remembered view rather than creating one, so
        // BarcodeAnalyzerView binds the camera to the same PreviewView that is displayed here.
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
        // Declared after the preview so the overlay is drawn above it.
        AndroidView(factory = { graphicOverlay }, modifier = Modifier.fillMaxSize())
        // The null content description marks the image as decorative, so accessibility services
        // skip it.
        Image(
            painter = painterResource(2131231070),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
        )

        // The found animation and its haptic only run while isFoundAnimationPlayed is false; once playback ends
        // isFoundAnimationPlayed becomes true, so the block leaves composition and does not replay for the same
        // result.
        if (uiState.status == ScanStatus.AvailableDataFound && !uiState.isFoundAnimationPlayed.value) {
            // The composition loads asynchronously and is null until ready, and LottieAnimation
            // draws nothing meanwhile; by default it plays one iteration, so progress ends at 1f,
            // which the effect below waits for.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.raw_7f120000))
            val animationState = animateLottieCompositionAsState(composition)
            LottieAnimation(
                composition = composition,
                progress = { animationState.progress },
                modifier = Modifier.align(Alignment.Center),
            )
            // Read here in composition because composition locals cannot be read inside the
            // LaunchedEffect block below.
            val view = LocalView.current

            // Marks the found-animation as played once it reaches the end.
            LaunchedEffect(Unit) {
                // Suspends until progress reaches exactly 1f, so isFoundAnimationPlayed flips only after the
                // last frame, not when playback starts.
                snapshotFlow { animationState.progress }.first { it == 1f }
                uiState.isFoundAnimationPlayed.value = true
            }
            // Keyed on Unit, so the haptic fires once each time this branch enters composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        }
    }
}

/**
 * All user actions leave through the callbacks, and the caller supplies the state.
 */
@Composable
fun BarcodeScanContent(
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    onSuccess: () -> Unit,
    onDismiss: () -> Unit,
    onFlash: () -> Unit,
    onTorch: () -> Unit,
    onCodeRead: (List<Barcode>) -> Unit,
    onFailure: (Throwable) -> Unit,
    uiState: BarcodeScanUiState,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // Remembered here so one overlay and one preview view are shared by both layouts and by
    // BarcodeAnalyzerView, which draws detections onto the overlay that is on screen.
    val graphicOverlay = remember { GraphicOverlay(context) }
    val previewView = remember { PreviewView(context, null) }

    // The outer Box lets the snackbar host float over the bottom of the column.
    Box(modifier = modifier.fillMaxSize()) {
        Column {
            TopAppBar(
                title = stringResource(R.string.caption_sale_label_barcode_registration_bar),
                navigateUp = onCancel,
                modifier = Modifier.statusBarsPadding(),
                actions = { TopAppBarContent(uiState = uiState, onNavigateBack = onRetry) },
            )

            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Wide screens place the camera and the result side by side.
                if (isWideScreen(currentWindowSize())) {
                    // Both children have weight 1f, so on wide screens preview and status panel
                    // each take half the width.
                    Row {
                        CameraPreviewWithOverlay(
                            graphicOverlay = graphicOverlay,
                            previewView = previewView,
                            uiState = uiState,
                            modifier = Modifier.weight(1f),
                        )
                        BarcodeStatusContent(
                            state = uiState,
                            onAction = onTorch,
                            labelModifier = Modifier.weight(1f).fillMaxHeight(),
                        )
                    }
                } else {
                    Column {
                        CameraPreviewWithOverlay(
                            graphicOverlay = graphicOverlay,
                            previewView = previewView,
                            uiState = uiState,
                            modifier = Modifier.weight(1f),
                        )
                        // In the narrow layout the status panel and the preview split the height
                        // equally.
                        BarcodeStatusContent(
                            state = uiState,
                            onAction = onTorch,
                            labelModifier = Modifier.weight(1f),
                        )
                    }
                }

                // Drawn last inside the centered Box, so during Loading the bar and its scrim
                // cover both preview and status panel.
                if (uiState.status == ScanStatus.Loading) {
                    FullWidthBar(modifier = Modifier.background(ColorPalette.scrim, RectangleShape))
                }
            }
        }

        // Placed after the column in the outer Box so snackbars appear above all other content.
        SnackbarHost(
            hostState = uiState.snackbarHelper,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }

    // A null dialog shows nothing; the confirmation dialog always uses the fixed network-error
    // texts, whatever the event carries.
    uiState.dialog.value?.let {
        when (it) {
            is ScanBarcodeUiEvent.AlertDialog -> MessageDialog(
                message = it.message.resolve(context),
                onDismissRequest = onSuccess,
            )

            is ScanBarcodeUiEvent.ConfirmationDialog -> ConfirmDialog(
                title = stringResource(R.string.error_dialog_network_title),
                message = stringResource(R.string.error_dialog_network_message),
                onDismissRequest = onSuccess,
                onConfirm = onDismiss,
                onCancel = onFlash,
            )
        }
    }

    // When the flag turns false the analyzer view leaves composition and its dispose effect stops
    // the analyzer; when it turns true again a new analyzer is remembered and bound.
    if (uiState.isScannerEnabled.value) {
        BarcodeAnalyzerView(
            view = previewView,
            graphicOverlay = graphicOverlay,
            onDetected = onCodeRead,
            onFailure = onFailure,
        )
    }
}

/**
 * The view model comes from viewModel(), so it outlives recompositions of this screen.
 */
@SuppressLint("VisibleForTests")
@Composable
internal fun BarcodeScanRoute(
    onResult: (BarcodeScanResultStatus) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: BarcodeScanViewModel = viewModel(),
) {
    // Keyed on onResult and viewModel, so a new result callback restarts collection; receiveAsFlow
    // consumes each command once, so a restarted collector does not replay earlier ones.
    LaunchedEffect(onResult, viewModel) {
        viewModel.commandChannel.receiveAsFlow().collect(ScanResultCollector(onResult))
    }

    val context = LocalContext.current

    // Re-checks the camera permission after returning from the app settings.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The activity result itself is ignored; the permission is read directly, and false is
        // passed as the rationale flag.
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        viewModel.onPermissionState(granted, false)
    }

    // Routes system back to the same onBack that the toolbar's up action uses.
    BackHandler { viewModel.onBack() }

    // The collector holds the settings launcher, so returning from the settings screen runs the
    // permission re-check above.
    LaunchedEffect(viewModel) {
        viewModel.eventChannel.receiveAsFlow().collect(PermissionSettingsCollectorLambda(launcher, context))
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner: if the owner changes, dispose removes the observer from the old
    // lifecycle before it is added to the new one.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)

        // Returned as the effect result; its dispose removes the view model from the lifecycle.
        LifecycleObserverDisposable(lifecycleOwner, viewModel)
    }

    CameraPermissionRequest(
        onPermissionState = viewModel::onPermissionState,
        onGranted = viewModel::onPermissionGranted,
        onResult = viewModel::onPermissionDenied,
    )

    // Each content callback ends in the view model method beside it; for example the status
    // panel's onAction calls onScanCompleted and the confirmation dialog's cancel calls cancel.
    BarcodeScanContent(
        onCancel = viewModel::onBack,
        onRetry = viewModel::done,
        onSuccess = viewModel::hideDialog,
        onDismiss = viewModel::confirm,
        onFlash = viewModel::cancel,
        onTorch = viewModel::onScanCompleted,
        onCodeRead = viewModel::onBarcodeDetected,
        onFailure = viewModel::onDetectedBarcodeFailed,
        uiState = viewModel.uiState,
        modifier = modifier,
    )
}

/**
 * Composes no UI of its own; its effects bind the camera, install tap-to-focus and stop the
 * analyzer on dispose.
 */
@SuppressLint("ClickableViewAccessibility")
@Composable
fun BarcodeAnalyzerView(
    view: PreviewView,
    graphicOverlay: GraphicOverlay,
    onDetected: (List<Barcode>) -> Unit,
    onFailure: (Throwable) -> Unit,
    graphicGeneration: Int = 1,
) {
    // Set by the binding through cameraControlState; while it is null, taps are consumed but start
    // no focusing.
    val camera = remember { mutableStateOf<Camera?>(null) }
    val context = LocalContext.current

    // Keyed on the overlay, so a new overlay gets a new analyzer, which also restarts the binding
    // effect keyed on it.
    val analyzer = remember(graphicOverlay) {
        BarcodeScannerGraphic(graphicOverlay)
    }

    // The lambdas below read these states at call time, so the latest callbacks from the caller
    // are used without restarting the camera binding.
    val onDetectedState = rememberUpdatedState(onDetected)
    val onFailureState = rememberUpdatedState(onFailure)

    val callback = rememberUpdatedState(
        BarcodeCallback(
            { throwable: Throwable -> onFailureState.value(throwable) },
            { barcodes: List<Barcode> -> onDetectedState.value(barcodes) },
        )
    )

    // Restarts binding whenever graphicGeneration or the analyzer changes; graphicGeneration is
    // passed on as lensFacing.
    LaunchedEffect(graphicGeneration, analyzer) {
        CameraBinder(
            scanner = analyzer,
            lensFacing = graphicGeneration,
            analyzerState = callback,
            appContext = context,
            previewSurface = view,
            cameraControlState = camera,
            onError = onFailureState,
        )
    }

    // Tap on the preview to focus at that point.
    LaunchedEffect(view) {
        // The listener returns true for every event, so the preview consumes all touches, not only
        // ACTION_DOWN.
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The factory maps view coordinates of the touch to a metering point the camera
                // can focus on.
                val point = view.meteringPointFactory.createPoint(event.x, event.y)
                camera.value?.cameraControl?.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
            }
            true
        }
    }

    // Keyed on Unit, so stop runs only when this composable leaves composition.
    DisposableEffect(Unit) {
        onDispose { analyzer.stop() }
    }
}

/**
 * Reports the current permission status to the caller, then asks the system if it is not granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraPermissionRequest(
    onPermissionState: (Boolean, Boolean) -> Unit,
    onGranted: () -> Unit,
    onResult: (Boolean) -> Unit,
) {
    val permissionState = rememberPermissionState(Manifest.permission.CAMERA)

    // On denial, shouldShowRationale is read from the permission state at callback time and passed
    // to onResult.
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) onGranted() else onResult(permissionState.status.shouldShowRationale)
        }

    // Bound references to the same method on the same view model are equal, so recomposition alone
    // does not restart this effect.
    LaunchedEffect(permissionState, onPermissionState) {
        // Already granted: reports (true, false) and returns without launching a request.
        if (permissionState.status.isGranted) {
            onPermissionState(true, false)
            return@LaunchedEffect
        }
        // Reports denial with the rationale flag as the second argument, then launches the system
        // request.
        if (permissionState.status.shouldShowRationale) onPermissionState(false, true) else onPermissionState(
            false,
            false
        )
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
