package app.config

import app.callback.OnToggleListener
import app.tracking.TrackingVariable

/**
 * Stand-in for the KARTE variables client, which is not served: the variables that a campaign would
 * deliver are put in memory (deliver), a fetch hands them out and reports success to its listener,
 * get reads a fetched variable (an empty one when none was delivered), and the variables sent back
 * through set and track are recorded.
 */
object RemoteConfig {
    private val delivered = mutableMapOf<String, TrackingVariable>()
    private val fetched = mutableMapOf<String, TrackingVariable>()
    val sent = mutableListOf<List<TrackingVariable>>()
    val tracked = mutableListOf<List<TrackingVariable>>()

    fun deliver(variable: TrackingVariable) {
        delivered[variable.name] = variable
    }

    fun addListener(listener: OnToggleListener) {
        fetched.clear()
        fetched.putAll(delivered)
        listener.onToggle(true)
    }

    fun get(key: String): TrackingVariable = fetched[key] ?: TrackingVariable.VariableFactory.create(key)

    fun set(variables: List<TrackingVariable>) {
        sent.add(variables)
    }

    fun track(variables: List<TrackingVariable>) {
        tracked.add(variables)
    }
}
