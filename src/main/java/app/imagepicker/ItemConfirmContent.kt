/*
 * Draws the confirmation from viewModel.uiState and alertState, and ties the view model to the
 * screen's lifecycle. Taps go to the view model. The view model answers in two ways: through
 * uiEffects, which handleEffect turns into work on the fragment (popping the back stack, starting
 * activities, using result launchers, finishing), and through dialogState, shown here as an alert.
 * Authenticity toasts come from a separate collector.
 */
package app.imagepicker

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.exhibit.ListingConfirmationViewModel.UiEffect
import app.exhibit.AuthenticityToastEffect
import app.itemdetail.AuthenticityStatus
import app.itemdetail.ItemId
import app.itemdetail.ListingMethod
import app.messaging.resolve
import app.messaging.resolveComposable
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailImageActivity
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileActivity
import jp.co.ixralia.fril.ui.verification.SmsVerificationActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity

/**
 * The listing confirmation screen: the draft as it will be listed with its fee and profit, the
 * authenticity message, and the sell (or update) button; the view model's effects open the next
 * screens.
 */
@Composable
fun ItemConfirmContent(fragment: ItemConfirmFragment) {
    val viewModel = fragment.viewModel
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the view model and the lifecycle. When either changes, both observers are removed
    // from the old lifecycle before they are added to the new one, so neither is left registered
    // twice. The view model is itself a lifecycle observer.
    DisposableEffect(viewModel, lifecycle) {
        // The view model reads the authenticity and verification status again on every resume.
        val resumeObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.onResume()
        }
        // An observer added to a lifecycle that is already resumed is brought up through ON_RESUME
        // at once, so onResume also runs when this effect starts.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(resumeObserver)
        onDispose {
            lifecycle.removeObserver(resumeObserver)
            lifecycle.removeObserver(viewModel)
        }
    }
    // Both collectors run while this composition holds this view model. They are cancelled when it
    // leaves or the view model changes.
    LaunchedEffect(viewModel) { AuthenticityToastEffect(viewModel, context).collect(this) }
    LaunchedEffect(viewModel) {
        viewModel.uiEffects.collect { handleEffect(fragment, it) }
    }

    val state = viewModel.uiState
    val alert = viewModel.alertState
    val item = state.item
    val fee = alert.salesCommissionFee
    // Opaque, as the form it confirms may stay beneath it in the host's layout.
    Box(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(stringResource(state.mode.getTitleRes()))
            Text(item.title)
            Text(item.description)
            if (state.categoryNames.isNotEmpty()) Text(state.categoryNames.joinToString())
            Text(stringResource(R.string.shipping_method) + ": " + state.shippingMethodName)
            Text(stringResource(R.string.caption_price) + ": ¥" + item.price)
            // A negative selling fee hides both the commission row and the profit row; a fee of
            // zero still shows them.
            if (fee.sellingFee >= 0) {
                Text(stringResource(R.string.label_sales_commission) + ": ¥" + fee.sellingFee)
                Text(stringResource(R.string.listing_confirmation_profit) + ": ¥" + fee.profit)
            }
            if (fee.note.isNotEmpty()) Text(fee.note)
            val authenticity = alert.authenticityMessage
            if (authenticity.isVisible) {
                Text(authenticity.contents.title)
                Text(authenticity.contents.message)
            }
            // Disabled while loading, so it cannot be tapped while a request runs; the label
            // follows alert.mode.
            Button(
                onClick = viewModel::onSubmitClick,
                enabled = !alert.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(alert.mode.value.titleRes)) }
            TextButton(onClick = viewModel::onCloseClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.close))
            }
        }
        // Drawn last in the Box, so the spinner sits over the centre of the column.
        if (alert.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
    // A null dialog value shows nothing, and a null title leaves out the title slot. Both
    // dismissal and OK call hideDialog.
    viewModel.dialogState.state.value?.let { dialog ->
        AlertDialog(
            onDismissRequest = viewModel.dialogState::hideDialog,
            title = dialog.title?.let { { Text(resolveComposable(it)) } },
            text = { Text(resolveComposable(dialog.message)) },
            confirmButton = {
                TextButton(onClick = viewModel.dialogState::hideDialog) { Text(stringResource(R.string.ok)) }
            },
        )
    }
}

/**
 * Runs once for each collected effect. Its context comes from requireContext, which throws if the
 * fragment is no longer attached.
 */
private fun handleEffect(fragment: ItemConfirmFragment, effect: UiEffect) {
    val context = fragment.requireContext()
    // A missing authenticity status falls back to DEFAULT, and a missing listing method to
    // Unspecified, before the completion screen is started.
    when (effect) {
        // Closing only pops the confirmation off the back stack, back to the form.
        UiEffect.ListingClosed -> fragment.parentFragmentManager.popBackStack()
        is UiEffect.OpenWebView ->
            fragment.startActivity(WebViewActivity.createIntent(context, effect.url, effect.title.resolve(context)))
        is UiEffect.OpenItemDetailImage -> fragment.startActivity(
            Intent(context, ItemDetailImageActivity::class.java)
                .putStringArrayListExtra("image_urls", ArrayList(effect.imageUrls))
                .putExtra("position", effect.pos)
        )
        is UiEffect.OpenEditRequiredProfileActivity -> fragment.firsStartActivityForResult.launch(
            EditRequiredProfileActivity.createIntent(context, effect.shouldShowGuide)
        )
        is UiEffect.OpenSmsVerificationActivity -> fragment.secondStartActivityForResult.launch(
            Intent(context, SmsVerificationActivity::class.java)
                .putExtra("request_type", effect.requestType)
                .putExtra("task_root", effect.isTaskRoot)
        )
        is UiEffect.NewItemAdded -> fragment.startCompleteActivity(
            effect.itemId.value, effect.title, effect.authenticityStatus ?: AuthenticityStatus.DEFAULT,
            effect.isBelongingListItem, effect.listingMethod ?: ListingMethod.Unspecified, effect.isBrandFillIn,
        )
        // A posted local draft reuses the completion screen; it never comes from the belonging list.
        is UiEffect.LocalDraftAdded -> fragment.startCompleteActivity(
            effect.itemId.value, effect.title, effect.authenticityStatus ?: AuthenticityStatus.DEFAULT,
            false, effect.listingMethod ?: ListingMethod.Unspecified, effect.isBrandFillIn,
        )
        // A finished listing ends the whole hosting activity after the toast, not only this
        // screen.
        UiEffect.ListingCompleted -> {
            Toast.makeText(context, R.string.listing_confirmation_completed, Toast.LENGTH_SHORT).show()
            fragment.requireActivity().finish()
        }
        // The edited item's id goes back to the screen that opened the editor.
        is UiEffect.ItemEdited -> {
            Toast.makeText(context, R.string.listing_confirmation_updated, Toast.LENGTH_SHORT).show()
            // setResult comes before finish so that the result is set when the activity closes.
            fragment.requireActivity().run {
                setResult(Activity.RESULT_OK, Intent().putExtra("item_id", ItemId(effect.itemId.value)))
                finish()
            }
        }
    }
}
