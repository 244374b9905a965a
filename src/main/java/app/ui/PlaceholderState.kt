package app.ui

/**
 * The placeholder and error painters that an item image shows while it loads or when it fails
 * (see buildTitleState); callers name the pair PlaceholderState.
 */
typealias PlaceholderState = IconLabelPair
