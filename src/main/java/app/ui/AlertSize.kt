package app.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Alert sizes: the text size of the alert's body and the size of its leading icon, which is
 * centred on the first line (see SwitchLambda).
 */
enum class AlertSize(val fontSize: TextUnit, val iconSize: Dp) {
    Large(16.sp, 20.dp),
    Medium(14.sp, 18.dp),
    Small(12.sp, 16.dp),
}
