package tracking

/**
 * Tracks the screens the user opens.
 */
interface ScreenTracker
