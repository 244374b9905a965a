/*
 * Holds the spacing, size and font-size constants of the Compose theme, many of them under more
 * than one name with equal values. The composable functions read the window width through
 * WindowSizeUtils.windowSize, so they must run inside a composition. They switch to larger values
 * once the width reaches the expanded class of 840dp. The top-level padding functions and
 * Dimens.horizontalPadding all lead to ListDimens.horizontalPadding, so changing that one function
 * changes every screen padding that goes through them.
 */
package app.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Spacing and sizes shared by the list screens. */
object ListDimens {
    val borderWidth: Dp = 16.dp
    val baseSpacing: Dp = 16.dp
    val maxContentWidth: Dp = 600.dp
    val touchTargetSize: Dp = 48.dp
    val horizontalPadding: Dp = 16.dp
    val sectionSpacing: Dp = 24.dp
    val minItemHeight: Dp = 48.dp
    val listMargin: Dp = 16.dp
    val textShadowBlurRadius: Dp = 4.dp
    val tabRowHeight: Dp = 48.dp
    val startPadding: Dp = 16.dp
    val smallSpacing: Dp = 8.dp
    val rowMargin: Dp = 16.dp
    val listElevation: Dp = 2.dp
    val gradientHeight: Dp = 48.dp
    val contentMaxWidth: Dp = 600.dp
    val PaddingHorizontal: Dp = 16.dp
    /**
     * Plain Float, not Dp; itemCellSize turns it into 104dp with .dp.
     */
    val cellSize: Float = 104f

    /** This object, for callers that read the dimensions through a current value. */
    val current: ListDimens get() = this

    /** Content width cap; wide windows keep the content at [maxContentWidth]. */
    @Composable
    fun current(): Dp = maxContentWidth

    @Composable
    fun maxContentWidth(): Dp = maxContentWidth

    @Composable
    fun maxWidth(): Dp = maxContentWidth

    /** Horizontal screen padding: 16dp on phones, 24dp once the window is expanded. */
    @Composable
    fun horizontalPadding(): Dp = if (WindowSizeUtils.isExpanded(WindowSizeUtils.windowSize())) 24.dp else 16.dp

    @Composable
    fun rowPadding(): Dp = horizontalPadding()

    @Composable
    fun contentPadding(): Dp = horizontalPadding()

    /**
     * A width at or above 840dp gives 16dp, else 8dp; for example 900dp wide gives 16dp and 600dp
     * gives 8dp.
     */
    @Composable
    fun spacing(): Dp = if (WindowSizeUtils.isExpanded(WindowSizeUtils.windowSize())) 16.dp else 8.dp

    @Composable
    fun listItemMinHeight(): Dp = minItemHeight

    /**
     * Expanded windows get 128dp cells, the others 104dp from cellSize.
     */
    @Composable
    fun itemCellSize(): Dp = if (WindowSizeUtils.isExpanded(WindowSizeUtils.windowSize())) 128.dp else cellSize.dp
}

/** Screen paddings and sizes. */
object Dimens {
    /**
     * Fixed 16dp, while the composable horizontalPadding below gives 24dp on expanded windows.
     */
    val horizontalPadding: Dp = 16.dp
    val contentInset: Dp = 16.dp
    val buttonMinWidth: Dp = 120.dp
    val LabeledTabHeight: Dp = 48.dp
    val fieldHeight: Dp = 36.dp
    val fieldPaddingHorizontal: Dp = 8.dp

    @Composable
    fun horizontalPadding(): Dp = ListDimens.horizontalPadding()
}

/** Font sizes of the design system. */
object FontSizes {
    val tinySize: TextUnit = 10.sp
    val extraSmall: TextUnit = 10.sp
    val captionSize: TextUnit = 12.sp
    val caption: TextUnit = 12.sp
    val smallSize: TextUnit = 13.sp
    val small: TextUnit = 13.sp
    val itemLabel: TextUnit = 12.sp
    val labelSize: TextUnit = 14.sp
    val Tab: TextUnit = 14.sp
    val button: TextUnit = 14.sp
    val bodySize: TextUnit = 14.sp
    val body: TextUnit = 14.sp
    val medium: TextUnit = 15.sp
    /**
     * The JVM getter is renamed because medium and Medium would both compile to getMedium and
     * clash.
     */
    @get:JvmName("getMediumUpper")
    val Medium: TextUnit = 15.sp
    val subtitleSize: TextUnit = 16.sp
    val titleSize: TextUnit = 16.sp
    val large: TextUnit = 18.sp
    /**
     * Renamed for the same clash with the getter of large.
     */
    @get:JvmName("getLargeUpper")
    val Large: TextUnit = 18.sp
    val icon: TextUnit = 20.sp
    val headlineSmallSize: TextUnit = 18.sp
    val headlineSize: TextUnit = 20.sp
    val xLarge: TextUnit = 22.sp
    val headlineLargeSize: TextUnit = 24.sp
    val xxLarge: TextUnit = 28.sp
}

/** Text sizes used by the filter screens. */
object TextSizes {
    /**
     * Aliases of FontSizes, so 14sp, 16sp and 18sp; changing those values in FontSizes changes
     * these too.
     */
    val body: TextUnit = FontSizes.body
    val subtitle: TextUnit = FontSizes.subtitleSize
    val title: TextUnit = FontSizes.large
}

/** Size of a button: its minimum height, padding, text size and loading indicator size. */
enum class ButtonSize(
    val height: Dp,
    val contentPadding: PaddingValues,
    val horizontalArrangement: Arrangement.Horizontal,
    val fontSize: TextUnit,
    val indicatorSize: Dp,
) {
    /**
     * Each step up grows the height, padding, text and indicator together; Large also widens the
     * gap between items to 8dp.
     */
    Small(32.dp, PaddingValues(horizontal = 12.dp), Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally), 12.sp, 16.dp),
    Medium(40.dp, PaddingValues(horizontal = 16.dp), Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally), 14.sp, 20.dp),
    Large(48.dp, PaddingValues(horizontal = 24.dp), Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally), 16.sp, 24.dp),
}

/**
 * Each of these three delegates to ListDimens.horizontalPadding, so all give 16dp, or 24dp on
 * expanded windows.
 */
@Composable
fun screenHorizontalPadding(): Dp = ListDimens.horizontalPadding()

@Composable
fun horizontalPadding(): Dp = ListDimens.horizontalPadding()

@Composable
fun listHorizontalPadding(): Dp = ListDimens.horizontalPadding()
