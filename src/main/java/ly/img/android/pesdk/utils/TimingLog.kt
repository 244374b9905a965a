package ly.img.android.pesdk.utils

import android.util.Log

/**
 * Measures one named step: [finish] logs the time since [startTime] (nanoseconds).
 */
class TimingLog {
    var name: String = ""
    var startTime: Long = System.nanoTime()

    fun finish() {
        Log.d("TimingLog", "$name: ${(System.nanoTime() - startTime) / 1_000_000.0} ms")
    }
}
