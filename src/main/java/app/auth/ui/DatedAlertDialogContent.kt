/*
 * Supplies a dialog body that takes a column scope and padding and shows BirthdayDateText for the
 * given gender and date, passing the padding through.
 */
package app.auth.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.auth2.Gender
import java.util.Date
import androidx.compose.foundation.layout.ColumnScope

class DatedAlertDialogContent(
    private val type: Gender,
    private val date: Date,
) : @Composable (ColumnScope, PaddingValues) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope, padding: PaddingValues) {
        // Providing ContentAlpha.high makes the text inside draw at full content alpha, rather
        // than whatever alpha the enclosing content supplies.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high, content = BirthdayDateText(type = type, date = date, padding = padding))
    }
}
