package app.ui

class ListenerRegistry<T> {

    var snapshot: G0.P0_2? = null

    /**
     * Monitor object meant to guard access to the list and snapshot.
     */
    var lock: Any = Any()

    val listeners = ArrayList<T>()
}
