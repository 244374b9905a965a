/*
 * Save function that stores only the pager's current page index.
 */
package app.ui

import androidx.compose.runtime.saveable.SaverScope

private val PageSaveFunction: SaverScope.(PagerState) -> Int =
    { pager -> pager.currentPageState.intValue }
