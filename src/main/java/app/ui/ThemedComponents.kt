package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme.ColorPalette
import graphics.ColorTint
import imaging.ImageContent
import imaging.ImageStatus
import imaging.LoaderLocals
import imaging.LoaderResolver
import layout.Placement
import painting.ColorPaintSource
import painting.PaintSource
import request.LoadRequest
import scaling.ScaleMode

class ThemedComponents {

    companion object {

        /**
         * One shared placeholder paint, used by default for the leading, trailing and supporting
         * slots.
         */
        private val defaultTheme = ColorPaintSource(ColorPalette.imagePlaceholder)

        @Composable
        fun rememberContextConfig(
            config: Any?,
            isTest: Boolean = false,
        ): LoadRequest {
            // Must be read during composition, since LocalContext is a composition local.
            val context = LocalContext.current
            val builder = LoadRequest.Builder(context)
            builder.data = config
            // Passes isTest straight through to transition, so the default false keeps that
            // setting off.
            builder.transition(isTest)
            return builder.build()
        }

        /**
         * Forwards every argument unchanged and adds the loader resolved from the current
         * composition locals.
         */
        @Composable
        fun LabeledComposable(
            value: Any?,
            label: String?,
            modifier: Modifier,
            leading: PaintSource = defaultTheme,
            trailing: PaintSource = defaultTheme,
            supporting: PaintSource = defaultTheme,
            onStart: ((ImageStatus.Phase.Started) -> Unit)? = null,
            onEnd: ((ImageStatus.Phase.Ended) -> Unit)? = null,
            onChange: ((ImageStatus.Phase.Changed) -> Unit)? = null,
            shape: Placement = Placement.Presets.standard,
            textStyle: ScaleMode = ScaleMode.Presets.standard,
            alpha: Float = 1f,
            contentColor: ColorTint? = null,
            maxLines: Int = 1,
        ) {
            ImageContent(
                value = value,
                label = label,
                leadingTexts = LoaderResolver.resolve(LoaderLocals.loader),
                modifier = modifier,
                leading = leading,
                trailing = trailing,
                supporting = supporting,
                onStart = onStart,
                onEnd = onEnd,
                onChange = onChange,
                shape = shape,
                textStyle = textStyle,
                alpha = alpha,
                contentColor = contentColor,
                maxLines = maxLines,
                false,
                null,
            )
        }
    }
}
