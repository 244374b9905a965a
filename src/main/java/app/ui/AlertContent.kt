package app.ui

import androidx.compose.foundation.layout.ColumnScope
import android.widget.DatePicker
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Returns the dialog body slot, which hosts the date picker view centred horizontally. The factory
 * is remembered, so recomposition keeps one factory instance bound to dialogStateHolder.
 */
internal fun AlertContent(
    dialogStateHolder: MutableState<Triple<Int, Int, Int>>
): @Composable ColumnScope.(Modifier) -> Unit = { bodyModifier ->
    val providerStrategy = remember { DispatchLambda(0, dialogStateHolder) }
    AndroidView(
        factory = { context -> providerStrategy(context) as DatePicker },
        modifier = bodyModifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)
    )
}
