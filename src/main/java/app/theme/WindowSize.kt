/*
 * Classifies the window by its width and height in dp, read from the current Configuration.
 * windowSize reads LocalConfiguration, so it and its composable aliases need a composition. The
 * plain functions only classify a WindowSize they are given, so they also work outside Compose.
 * Many top-level functions just forward to WindowSizeUtils.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Window size in dp. */
data class WindowSize(val width: Int, val height: Int) {
    /**
     * Same test as WindowSizeUtils.isExpanded: a width of exactly 840dp is already expanded.
     */
    fun isExpandedOrLarger(): Boolean = width >= WindowSizeUtils.EXPANDED_WIDTH
}

/**
 * Window size classes: compact below 480dp wide, medium from 480dp, expanded from 840dp; a window
 * whose shorter side is 480dp or more counts as wide (tablet).
 */
object WindowSizeUtils {
    const val MEDIUM_WIDTH = 480
    const val EXPANDED_WIDTH = 840

    @Composable
    fun windowSize(): WindowSize {
        val configuration = LocalConfiguration.current
        return WindowSize(configuration.screenWidthDp, configuration.screenHeightDp)
    }

    @Composable
    fun currentWindowSize(): WindowSize = windowSize()

    @Composable
    fun currentWindowSizeClass(): WindowSize = windowSize()

    @Composable
    fun rememberWindowSizeClassHome(): WindowSize = windowSize()

    @Composable
    fun getScreenWidth(): WindowSize = windowSize()

    @Composable
    fun current(): WindowSize = windowSize()

    @Composable
    fun currentWidth(): Int = windowSize().width

    @Composable
    fun minDimension(): Int = minDimension(windowSize())

    /**
     * The shorter side: an 800 by 1280 window gives 800.
     */
    fun minDimension(size: WindowSize): Int = minOf(size.width, size.height)

    fun widthDp(size: WindowSize): Int = size.width

    fun isCompact(size: WindowSize): Boolean = size.width < MEDIUM_WIDTH

    fun isExpanded(size: WindowSize): Boolean = size.width >= EXPANDED_WIDTH

    /**
     * Strictly wider, so a square window is not landscape.
     */
    fun isLandscape(size: WindowSize): Boolean = size.width > size.height

    fun isWideScreen(size: WindowSize): Boolean = isWideScreen(minDimension(size))

    /**
     * A 411 by 891 phone has a shorter side of 411 and is not wide; an 800 by 1280 window is.
     */
    fun isWideScreen(minDimension: Int): Boolean = minDimension >= MEDIUM_WIDTH

    /**
     * Width only, so the 411 by 891 phone turned to landscape is a wide layout, though not a wide
     * screen.
     */
    fun isWideLayout(size: WindowSize): Boolean = size.width >= MEDIUM_WIDTH
}

@Composable
fun currentWindowSize(): WindowSize = WindowSizeUtils.windowSize()

@Composable
fun rememberWindowSize(): WindowSize = WindowSizeUtils.windowSize()

@Composable
fun windowSizeDp(): WindowSize = WindowSizeUtils.windowSize()

/**
 * Uses the shorter side, so rotating the device does not change the answer.
 */
fun isTablet(size: WindowSize): Boolean = WindowSizeUtils.isWideScreen(size)

fun isTabletSize(size: WindowSize): Boolean = WindowSizeUtils.isWideScreen(size)

fun isExpandedWidth(size: WindowSize): Boolean = WindowSizeUtils.isExpanded(size)

fun isLandscape(size: WindowSize): Boolean = WindowSizeUtils.isLandscape(size)

fun isWideScreen(size: WindowSize): Boolean = WindowSizeUtils.isWideScreen(size)

fun minDimension(size: WindowSize): Int = WindowSizeUtils.minDimension(size)

fun getScreenWidth(size: WindowSize): Int = size.width

/** Grid columns of the item lists: 2 below 480dp wide, 3 below 840dp, else 4. */
@Composable
fun gridColumnCount(): Int {
    // For example 600dp gives 3 columns, and exactly 840dp gives 4.
    val width = WindowSizeUtils.windowSize().width
    return when {
        width < WindowSizeUtils.MEDIUM_WIDTH -> 2
        width < WindowSizeUtils.EXPANDED_WIDTH -> 3
        else -> 4
    }
}

@Composable
fun rememberSpanCount(): Int = gridColumnCount()
