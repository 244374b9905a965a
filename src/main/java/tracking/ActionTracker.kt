package tracking

/**
 * Tracks the user's actions on items (views, likes).
 */
interface ActionTracker
