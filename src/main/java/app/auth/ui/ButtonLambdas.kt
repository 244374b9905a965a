/*
 * Holds composable lambdas as properties, so each one is built once and callers can pass the same
 * instance into icon or button slots. Each lambda delegates to a nested object whose invoke draws
 * one fixed image or text from resources.
 */
package app.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

object ButtonLambdas {
	val iconContent: @Composable () -> Unit = { IconContent() }
	/**
	 * The RowScope receiver is passed on as this, but the label objects draw only their text.
	 */
	val filledButtonContent: @Composable RowScope.() -> Unit = { FilledButtonLabel(this) }
	val textButtonContent: @Composable RowScope.() -> Unit = { TextButtonLabel(this) }

	object IconContent {
		@Composable
		operator fun invoke() {
			Image(painterResource(2131230971), null)
		}
	}

	object FilledButtonLabel {
		@Composable
		operator fun invoke(scope: RowScope) {
			Text(stringResource(2131953314))
		}
	}

	object TextButtonLabel {
		@Composable
		operator fun invoke(scope: RowScope) {
			Text(stringResource(2131952690))
		}
	}
}
