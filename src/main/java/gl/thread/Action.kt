package gl.thread

/** Work that an [InvokeRunnable] runs. */
typealias Action = () -> Unit
