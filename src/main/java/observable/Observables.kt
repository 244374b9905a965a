package observable

object Observables {
    /** Adds the source to a design's set. */
    @JvmStatic
    fun bind(source: Observing, observables: MutableSet<Observing>) {
        register(source, observables)
    }
}
