/*
 * Composable wrappers that let an action run at most once per 500 ms and drop the calls in
 * between. Each wrapper remembers its own ThrottleState, so the window persists across
 * recompositions.
 */
package app.common2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun throttleAction(action: () -> Unit): () -> Unit {
    val throttleState = rememberThrottle(500L)

    return {
        if (throttleState.tryAcquire()) {
            action()
        }
    }
}

@Composable
fun <T> throttleFunction1(
    action: (T) -> Unit
): (T) -> Unit {
    val throttleState = rememberThrottle(500L)

    return {
        if (throttleState.tryAcquire()) {
            action(it)
        }
    }
}

@Composable
fun <T1, T2> throttleFunction(
    action: (T1, T2) -> Unit
): (T1, T2) -> Unit {
    val throttleState = rememberThrottle(500L)

    return { p1, p2 ->
        if (throttleState.tryAcquire()) {
            action(p1, p2)
        }
    }
}

@Composable
fun rememberThrottle(interval: Long): ThrottleState {
    val throttle = remember {
        ThrottleState(interval)
    }

    // remember ignores later interval values, so the current one is written onto the remembered
    // state on every recomposition.
    throttle.intervalMillis = interval

    return throttle
}
