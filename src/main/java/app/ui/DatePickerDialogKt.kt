package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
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
    // The epoch instant is read in the device's default time zone, so the same millis can give a
    // different day on devices set to other zones.
    val time = LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault())
    // remember has no key, so a later change to epochMillis does not reset the picked date while
    // the dialog stays in composition.
    val value = remember { mutableStateOf(Triple(time.year, time.monthValue, time.dayOfMonth)) }
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        buttons = { ValuePickerContent(value.value, onDismiss, onSelected) },
        modifier = modifier,
        title = { DatePickerTitle(value) },
        text = { textModifier -> DatePickerFields(value, textModifier) },
    )
}
