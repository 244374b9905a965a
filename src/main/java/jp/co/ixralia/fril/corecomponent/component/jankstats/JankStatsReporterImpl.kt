/*
 * Observes a lifecycle owner's pause and resume callbacks; on resume it first logs a
 * tracking-enabled message, and both callbacks end by throwing NullPointerException.
 */
package jp.co.ixralia.fril.corecomponent.component.jankstats

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import logging.Logger

class JankStatsReporterImpl : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onResume(owner: LifecycleOwner) {
        Logger.log("setTrackingEnabled() true")
        throw NullPointerException()
    }
}
