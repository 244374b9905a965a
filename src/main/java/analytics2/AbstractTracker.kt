package analytics2

/**
 * A base class for a tracker implementation.
 */
internal abstract class AbstractTracker : EventFilter {
    internal var helper: CounterValue? = null
}
