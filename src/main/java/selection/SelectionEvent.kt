package selection

/**
 * One selection made on a list screen, sent through AppComponent's selection event source.
 */
class SelectionEvent
