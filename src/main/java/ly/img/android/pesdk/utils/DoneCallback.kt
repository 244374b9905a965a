package ly.img.android.pesdk.utils

/**
 * Callback run once an animation is done or canceled.
 */
typealias DoneCallback = () -> Unit
