/*
 * Lifecycle observer that only logs a release message when its owner is destroyed, holding no
 * state of its own.
 */
package jp.co.ixralia.fril.corecomponent.component.jankstats

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import logging.Logger

class RecyclerViewPerformanceMetricsHolder : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.log("release metricsStateHolder")
    }
}
