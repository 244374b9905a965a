/*
 * Holds the shared composable content lambdas for the auth screens: button labels, captions, icons
 * and a notice. Each is a field of a single object, so every caller that passes one gets the same
 * lambda instance, and recomposition does not allocate a new one. Lambdas with a RowScope receiver
 * fit button content slots, as lambda19 does in ActionButtonContent's TextButton. lambda12 needs
 * an AnimatedVisibility content scope. All text comes from string resources, and many entries use
 * the theme's caption typography.
 */
package app.auth.ui

import jp.co.ixralia.fril.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.CloseIcon
import app.ui.DefaultHolder

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_function_existing_account),
        )
    }

    /**
     * The close icon is fixed at 24dp, and its content description is a localized string that
     * accessibility services read aloud.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = DefaultHolder.CloseIcon,
            contentDescription = stringResource(id = R.string.auth_screen_close),
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * Uses the filled Edit icon from the Material icons set, with a string resource as its content
     * description.
     */
    val lambda3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = stringResource(id = 2131952499),
        )
    }

    /**
     * The RowScope receiver lets this label be passed directly as the content slot of a Row-based
     * button.
     */
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.action_email_login),
        )
    }

    /**
     * Like lambda4, this has a RowScope receiver and is meant for a button content slot.
     */
    val lambda5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.auth_function_login_with_facebook),
        )
    }

    val lambda6: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_function_login_msg),
            style = MaterialTheme.typography.caption
        )
    }

    val lambda7: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_function_new_account_msg),
            style = MaterialTheme.typography.caption
        )
    }

    val lambda8: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_function_do_not_have_account_msg),
        )
    }

    val lambda9: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_function_forgot_pass),
            style = MaterialTheme.typography.caption
        )
    }

    val lambda10: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_function_start),
            style = MaterialTheme.typography.caption
        )
    }

    val lambda11: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_function_existing_account_msg),
            style = MaterialTheme.typography.caption
        )
    }

    /**
     * Runs inside an AnimatedVisibility content scope and shows AccountNotice with its default modifier.
     */
    val lambda12: @Composable AnimatedVisibilityScope.() -> Unit = {
        AccountNotice()
    }

    /**
     * The bold caption is built by copying the theme's caption style and changing only the font
     * weight, so size and colour still follow the theme.
     */
    val lambda13: @Composable () -> Unit = {
        Text(
            text = stringResource(2131953390),
            style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Bold)
        )
    }

    /**
     * Emits two Text nodes into whatever layout the caller provides. The second is bold with 8dp
     * of top padding, which separates it from the first.
     */
    val lambda14: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_function_do_not_have_account_create_new),
            style = MaterialTheme.typography.caption,
        )
        Text(
            text = stringResource(R.string.auth_function_do_not_have_account_how_to_verification),
            style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.padding(top = 8.dp),
        )
    }

    val lambda15: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_function_to_reset_password),
            style = MaterialTheme.typography.caption,
        )
    }

    val lambda16: @Composable () -> Unit = {
        Text(
            text = stringResource(2131953388),
            style = MaterialTheme.typography.caption,
        )
    }

    val lambda17: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_function_to_register_account),
        )
    }

    /**
     * Center alignment acts within the Text's own width, so it shows only when the text wraps or
     * the caller gives it a wider constraint.
     */
    val lambda18: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_function_forgot_password_to_recover_access_msg),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption,
        )
    }

    /**
     * Serves as the label of the TextButton in ActionButtonContent, which is why it needs the
     * RowScope receiver.
     */
    val lambda19: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.action_send_reset_password_instruction),
        )
    }

    /**
     * Has a RowScope receiver like lambda19, so it can be used as a button's content.
     */
    val lambda20: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.action_done),
        )
    }

    /**
     * A plain Text with the default style and no modifier, unlike the caption entries above.
     */
    val lambda21: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_function_something_else_forget_password),
        )
    }
}
