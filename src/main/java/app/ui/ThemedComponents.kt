package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme.ColorPalette
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.LocalImageLoader
import coil.request.ImageRequest

class ThemedComponents {

    companion object {

        /**
         * One shared placeholder paint, used by default for the leading, trailing and supporting
         * slots.
         */
        private val defaultTheme = ColorPainter(ColorPalette.imagePlaceholder)

        @Composable
        fun rememberContextConfig(
            config: Any?,
            isTest: Boolean = false,
        ): ImageRequest {
            // Must be read during composition, since LocalContext is a composition local.
            val context = LocalContext.current
            val builder = ImageRequest.Builder(context)
            builder.data(config)
            // Passes isTest straight through to crossfade, so the default false keeps that
            // setting off.
            builder.crossfade(isTest)
            return builder.build()
        }

        /**
         * Forwards every argument unchanged and adds the loader resolved from the current
         * composition locals.
         */
        @Composable
        @JvmName("LabeledComposable")
        fun LabeledComposable(
            value: Any?,
            label: String?,
            modifier: Modifier,
            leading: Painter = defaultTheme,
            trailing: Painter = defaultTheme,
            supporting: Painter = defaultTheme,
            onStart: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
            onEnd: ((AsyncImagePainter.State.Success) -> Unit)? = null,
            onChange: ((AsyncImagePainter.State.Error) -> Unit)? = null,
            shape: Alignment = Alignment.Center,
            textStyle: ContentScale = ContentScale.Fit,
            alpha: Float = 1f,
            contentColor: ColorFilter? = null,
            maxLines: FilterQuality = FilterQuality.Low,
        ) {
            AsyncImage(
                model = value,
                contentDescription = label,
                imageLoader = LocalImageLoader.current,
                modifier = modifier,
                placeholder = leading,
                error = trailing,
                fallback = supporting,
                onLoading = onStart,
                onSuccess = onEnd,
                onError = onChange,
                alignment = shape,
                contentScale = textStyle,
                alpha = alpha,
                colorFilter = contentColor,
                filterQuality = maxLines,
            )
        }
    }
}
