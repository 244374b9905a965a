/*
 * Shows a date dialog on top of BasicAlertDialog: a title with the current year/month/day, a body
 * from AlertContent, and Cancel/OK buttons. One state object links them: the title and body both
 * read it, and OK passes its current value to onSelected. Cancel and an outside dismiss both call
 * onDismiss.
 */
@file:JvmName("DatePickerDialogKt")

package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.R
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * 日付選択ダイアログ。
 * [epochMillis] の年月日を初期値とし、選択結果は年・月・日の Triple として [onSelected] に渡す。
 */
@Composable
fun DatePickerDialog(
    onSelected: (Triple<Int, Int, Int>) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    epochMillis: Long,
) {
    // The epoch milliseconds are read in the device's default time zone, so near midnight the
    // starting day can differ from the UTC day.
    val time = LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault())
    // remember has no keys, so a later epochMillis does not reset the selection while the dialog
    // stays in composition.
    val value = remember { mutableStateOf(Triple(time.year, time.monthValue, time.dayOfMonth)) }
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        buttons = { ValuePickerContent(value.value, onDismiss, onSelected) },
        modifier = modifier,
        title = { DatePickerTitle(value) },
        text = AlertContent(value),
    )
}

/** The picked date as year/month/day above the picker. */
@Composable
private fun DatePickerTitle(value: MutableState<Triple<Int, Int, Int>>) {
    // The numbers print without zero padding, so month 3 shows as 3, not 03; monthValue is
    // 1-based.
    val (year, month, day) = value.value
    Text(
        text = "$year/$month/$day",
        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp),
        style = MaterialTheme.typography.h6,
    )
}

/** Cancel dismisses the dialog; OK hands the picked (year, month, day) to [onSelected]. */
@Composable
private fun ValuePickerContent(
    date: Triple<Int, Int, Int>,
    onDismiss: () -> Unit,
    onSelected: (Triple<Int, Int, Int>) -> Unit,
) {
    // The date passed in is the state value read when the buttons were composed; a state change
    // recomposes them, so OK sends the latest pick.
    AlertDialogActions(
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        confirmButton = { TextButton(onClick = { onSelected(date) }) { Text(stringResource(R.string.ok)) } },
    )
}
