package observable

/**
 * A random source of a text design. A design keeps its sources in one set, so that they can be
 * found together.
 */
interface Observing

/** Adds the source to the design's set. */
fun register(source: Observing, observables: MutableSet<Observing>) {
    observables.add(source)
}

fun Observing.addTo(observables: MutableSet<Observing>) {
    observables.add(this)
}
