package session

/**
 * The part of the graph that lives for one login session: AuthComponentHolder builds a new one
 * through its [Builder] at start and on every authentication change.
 */
interface SessionComponent {
    interface Builder {
        fun build(): SessionComponent
    }
}
