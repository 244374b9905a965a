/*
 * Defers a loadImage call for one fixed path.
 */
package app.pelmera.ui

private class LoadImageLambda(
    private val viewModel: BackgroundRemovalViewModel,
    private val path: String,
) {
    suspend operator fun invoke() {
        viewModel.loadImage(path)
    }
}
