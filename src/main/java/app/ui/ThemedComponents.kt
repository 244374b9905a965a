/*
 * Composable helpers for loading images with Coil, kept in a companion object so they can be
 * called without an instance. The first builds an ImageRequest for any data model using the
 * current Android context. The second forwards every argument to AsyncImage. It takes the image
 * loader from the composition and uses a shared colour painter for any placeholder, error or
 * fallback slot left out.
 */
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
         * One shared placeholder paint, used by default for the placeholder, error and fallback
         * slots.
         */
        private val defaultTheme = ColorPainter(ColorPalette.imagePlaceholder)

        @Composable
        fun rememberContextConfig(
            config: Any?,
            isTest: Boolean = false,
        ): ImageRequest {
            // The context comes from a composition local, so this only works when called inside a
            // composition.
            val context = LocalContext.current
            val builder = ImageRequest.Builder(context)
            // Any model Coil accepts can be passed here. A null config makes Coil show the
            // fallback painter instead of loading anything.
            builder.data(config)
            // Passes isTest straight through to crossfade, so the default false keeps that
            // setting off.
            builder.crossfade(isTest)
            return builder.build()
        }

        @Composable
        @JvmName("LabeledComposable")
        fun LabeledComposable(
            model: Any?,
            contentDescription: String?,
            modifier: Modifier,
            placeholder: Painter = defaultTheme,
            error: Painter = defaultTheme,
            fallback: Painter = defaultTheme,
            onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
            onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
            onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Fit,
            alpha: Float = 1f,
            colorFilter: ColorFilter? = null,
            filterQuality: FilterQuality = FilterQuality.Low,
        ) {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                imageLoader = LocalImageLoader.current,
                modifier = modifier,
                placeholder = placeholder,
                error = error,
                fallback = fallback,
                onLoading = onLoading,
                onSuccess = onSuccess,
                onError = onError,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
                filterQuality = filterQuality,
            )
        }
    }
}
