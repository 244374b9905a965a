package app.hilt

import B0.m0_2
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
fun TimelineFragment.TimelineScreenContent() {
    Surface(color = m0_2.a_5.current.a()) {
        TimelineContent()
    }
}
