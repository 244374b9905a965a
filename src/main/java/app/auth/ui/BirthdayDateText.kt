/*
 * Renders one full-width text that fills the date label string with the gender's display name and
 * the formatted date; DatedAlertDialogContent passes in the padding.
 */
package app.auth.ui

import android.text.format.DateFormat
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.auth2.Gender
import java.util.Date
import jp.co.ixralia.fril.R

class BirthdayDateText(
    private val type: Gender,
    private val date: Date,
    private val padding: PaddingValues,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The pattern gives a four-digit year, two-digit month and two-digit day joined by
        // hyphens; padding comes after verticalScroll, so it is applied inside the scrolling area.
        Text(text = stringResource(R.string.auth_home_screen_date_label, stringResource(type.displayNameResId), DateFormat.format("yyyy-MM-dd", date)), modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(padding))
    }
}
