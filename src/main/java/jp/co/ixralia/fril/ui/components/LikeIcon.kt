/*
 * LikeIcon is a stateless toggle: IconToggleButton reports clicks through onLikedChange, and a
 * sized Box hands the drawing to DrawLikeIconElement with a localised description, the liked flag
 * and the animate switch. The paths, colours and keyframe spec below are module-level values for
 * that element to use. Each is built once, when the file's top-level properties initialise.
 */
package jp.co.ixralia.fril.ui.components

import android.graphics.Path
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import jp.co.ixralia.fril.R

internal val iconSize: Dp = 24.dp

/**
 * A single closed contour whose coordinates all lie between 1.5 and 22.5 on both axes, inside a
 * 24-by-24 box. It is one shared mutable Path object.
 */
internal val heartOutlinePath: Path = Path().apply {
    moveTo(16.906f, 2.354f)
    cubicTo(14.846f, 2.332f, 13.037f, 3.426f, 12.031f, 5.071f)
    cubicTo(11.061f, 3.404f, 9.275f, 2.272f, 7.215f, 2.25f)
    cubicTo(4.092f, 2.217f, 1.534f, 4.737f, 1.5f, 7.878f)
    cubicTo(1.422f, 15.189f, 11.853f, 21.801f, 11.853f, 21.801f)
    cubicTo(11.853f, 21.801f, 22.421f, 15.414f, 22.499f, 8.101f)
    cubicTo(22.533f, 4.96f, 20.028f, 2.388f, 16.906f, 2.354f)
    close()
}

/**
 * heartOutlinePath must stay above this property: top-level vals initialise in file order, so if
 * it were declared below, addPath would get an uninitialised value. The result has two contours:
 * the inner one, then a copy of the outline.
 */
internal val heartFilledPath: Path = Path().apply {
    // Inner contour of the heart; the full heart shape is appended afterwards.
    moveTo(16.155f, 16.567f)
    cubicTo(14.498f, 18.141f, 12.824f, 19.353f, 11.871f, 19.999f)
    cubicTo(10.933f, 19.333f, 9.285f, 18.085f, 7.663f, 16.476f)
    cubicTo(5.517f, 14.348f, 2.966f, 11.13f, 3.0f, 7.893f)
    cubicTo(3.025f, 5.584f, 4.908f, 3.726f, 7.199f, 3.75f)
    cubicTo(8.666f, 3.766f, 9.987f, 4.542f, 10.734f, 5.826f)
    lineTo(12.0f, 8.0f)
    lineTo(13.311f, 5.853f)
    cubicTo(14.085f, 4.586f, 15.423f, 3.838f, 16.89f, 3.854f)
    cubicTo(19.18f, 3.879f, 21.024f, 5.777f, 21.0f, 8.085f)
    cubicTo(20.964f, 11.323f, 18.345f, 14.485f, 16.155f, 16.567f)
    close()
    addPath(heartOutlinePath)
}

@Composable
@JvmName("LikeIcon")
fun LikeIcon(
    liked: Boolean,
    onLikedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    animate: Boolean = true,
    size: Dp = iconSize,
) {
    // The liked state is hoisted. A click passes the inverted value to onLikedChange, and the icon
    // changes only when the caller feeds the new value back in as liked.
    IconToggleButton(
        checked = liked,
        onCheckedChange = onLikedChange,
        modifier = modifier,
    ) {
        // The string resource is picked from the current liked value, so it follows each
        // recomposition after the caller flips the state.
        val contentDescription = stringResource(if (liked) R.string.content_description_liked else R.string.content_description_not_liked)
        // The Box has no children. Its size comes from size, which defaults to iconSize, and
        // everything it shows comes from the element.
        Box(
            modifier = Modifier
                .size(size)
                .then(DrawLikeIconElement(contentDescription, liked, animate)),
        )
    }
}

internal val likeColor: Color = Color(0xFFFA4141)

internal val likeIconBaseColor = Color.White

internal val likeIconOutlineColor = ColorPalette.iconOutline

internal val likeIconOutlineVariantColor = ColorPalette.iconOutlineVariant

/**
 * Alpha 0x80 is 128 of 255, about half opacity over black. This is the value used as shadowColor.
 */
internal val halfBlack: Color = Color(0x80000000)

/**
 * The heart's bounce when it becomes liked: it shrinks, overshoots and settles at full size.
 */
internal val likeAnimationSpec: AnimationSpec<Float> = keyframes {
    // Traced: the scale animates from its start value to 0.7 by 100 ms, then to 1.2 by 250 ms,
    // then to the target value by 400 ms.
    durationMillis = 400
    0.7f at 100
    1.2f at 250
}

// The heart's paint: red once liked; unliked, the outline grey, or white with [shadowColor] over
// images.
internal val colorSelected: Color = likeColor
/**
 * Equal to colorSelected, so a disabled liked icon is painted exactly as an enabled one.
 */
internal val colorSelectedDisabled: Color = likeColor
internal val colorUnselected: Color = likeIconOutlineColor
internal val colorUnselectedDisabled: Color = likeIconBaseColor
internal val shadowColor: Color = halfBlack
