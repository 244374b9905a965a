package app.ui

/** Suspending check that is true when the given value is exactly zero. */
val IsZeroSuspend: suspend (Float) -> Boolean = { value -> value == 0f }
