package app.search2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

// Shows the inner text field directly, or keeps it laid out but invisible while not visible.
@Composable
internal fun PlaceholderOverlay(
    isEmpty: Boolean,
    content: @Composable () -> Unit,
    isVisible: () -> Boolean,
) {
    // When isEmpty is true the field is shown directly and isVisible is never read.
    if (isEmpty){
        content()
    }else{
        Box(
            modifier = Modifier.alpha(if (isVisible()){
                1F
            }else{
                0F
            }),
            propagateMinConstraints = true,
        ) {
            content()
        }
    }
}
