package app.ui

/**
 * The placeholder and error painters of a search result card's image (ItemCard's style, read as icon and
 * label by HeaderContent2); callers name the pair ItemCardStyle.
 */
typealias ItemCardStyle = IconLabelPair
