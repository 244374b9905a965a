/*
 * Builds the authentication UI: a single-button alert dialog, a helper that adds an error dialog
 * beside given content, and a screen that hosts the navigation graph. AuthScreen ties the view
 * model to the lifecycle and the navigation controller through disposable effects, so each
 * observer or listener is removed when its keys change or the screen leaves composition. It then
 * draws a top bar and a NavHost in a Column, and AuthNavGraph receives the remembered action
 * handler.
 */
package app.auth.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.TextButton
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.messaging.UiString
import app.messaging.resolveComposable
import app.ui.AlertDialog
import app.ui.TopAppBar
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.auth.ObserveEventsEffect
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationScreenEvent
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

object AuthScreens {
    /**
     * A single shared OK label, so every dialog built here shows the same confirm text.
     */
    private val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok),
        )
    }

    /**
     * Builds one click handler that always calls onDismiss before onConfirm, so the confirm action
     * runs after the dismiss callback has updated state.
     */
    private fun dismissAndConfirm(onDismiss: () -> Unit, onConfirm: () -> Unit): () -> Unit = {
        onDismiss()
        onConfirm()
    }

    /**
     * 汎用アラートダイアログを表示する。
     * @param onDismiss ダイアログを閉じるコールバック
     */
    @Composable
    fun showAlertDialog(
        title: UiString,
        modifier: Modifier = Modifier,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit = {},
    ) {
        // A dismiss request calls only onDismiss, while the OK button calls onDismiss and then
        // onConfirm.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    onClick = dismissAndConfirm(onDismiss, onConfirm),
                    content = textButtonContent,
                )
            },
            modifier = modifier,
            text = { padding ->
                Text(
                    text = resolveComposable(title),
                    modifier = padding,
                )
            },
        )
    }

    /**
     * メッセージがある場合にダイアログを表示するヘルパー。
     */
    @Composable
    internal fun showErrorDialogs(
        state: PhoneNumberUiState,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit = {},
        content: @Composable () -> Unit,
    ) {
        // Content is always composed, and the dialog appears only while errorMessage is non-null,
        // so clearing the message in state removes the dialog on the next recomposition.
        content()
        // The message dialog forwards onConfirm, so the caller's confirm action runs after the
        // message is read.
        state.errorMessage?.let { message ->
            showAlertDialog(title = message, onDismiss = onDismiss, onConfirm = onConfirm)
        }
    }

    /**
     * 認証画面。
     *
     * 内部で NavHost を構成し、
     * トップバーとコンテンツ領域を表示する。
     *
     * @param onEvent ViewModel のイベント処理コールバック
     * @param modifier Modifier
     * @param viewModel 認証画面の ViewModel
     */
    @Composable
    internal fun AuthScreen(
        onEvent: (UserRegistrationVerificationScreenEvent) -> Unit,
        modifier: Modifier = Modifier,
        viewModel: UserRegistrationVerificationViewModel = viewModel(),
    ) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current

        //    ナビゲーション状態
        val navController = rememberNavController()
        // This is null when no dispatcher owner is provided, and it goes to
        // ConditionalCallbackLambda as is.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // Results from activities started with this launcher go to an ActivityResultHandler built
        // on the view model.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = ActivityResultHandler(viewModel),
        )

        // Keyed on both values, so a new view model or lifecycle owner removes the old observer
        // before the new one is added, and no registration outlives the screen.
        DisposableEffect(viewModel, lifecycleOwner) {
            lifecycleOwner.lifecycle.addObserver(viewModel)
            onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
        }

        // イベント収集
        ObserveEventsEffect(
            viewModel = viewModel,
            lifecycleOwner = lifecycleOwner,
            navigationController = navController,
            context = context,
            launcher = launcher,
            onEvent = onEvent,
        )

        // Remembered per view model, so recomposition reuses one handler; the nav controller is
        // already remembered by rememberNavController.
        val actions = remember(viewModel) {
            AuthActionHandler(
                viewModel = viewModel,
                navigator = navController,
            )
        }

        // The listener holds the view model and is removed when the effect leaves composition or a
        // different controller replaces this one.
        DisposableEffect(navController) {
            val listener = NavDestinationListener(viewModel)
            navController.addOnDestinationChangedListener(listener)
            onDispose { navController.removeOnDestinationChangedListener(listener) }
        }

        // 画面構築
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The up action goes to the invoke of a ConditionalCallbackLambda, which receives both
            // the controller and the nullable dispatcher.
            TopAppBar(
                title = stringResource(R.string.setting_address),
                navigateUp = ConditionalCallbackLambda(
                    navController,
                    backDispatcher
                )::invoke,
            )

            // The start destination is the name of the view model's route at first composition,
            // and the graph is built by the invoke of an AuthNavGraph.
            NavHost(
                navController = navController,
                startDestination = viewModel.route.name,
                builder = AuthNavGraph(
                    navController = navController,
                    viewModel = viewModel,
                    onEvent = actions,
                )::invoke,
            )
        }
    }
}
