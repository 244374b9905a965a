package app.home.tabs

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import B0.m0_2
import Z0.Q0_2
import l0.j_2

internal object HomeTabSingletons {
    /**
     * Built once and shared, so every use gets the same lambda instance.
     */
    val contentLambda: @Composable () -> Unit = @Composable {
        j_2.a(
            Modifier.background(m0_2.a_5.current.e(), Q0_2.a)
        )
    }
}
