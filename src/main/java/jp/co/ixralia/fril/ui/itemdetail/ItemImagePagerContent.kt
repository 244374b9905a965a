/*
 * Shows the image URLs in a pager starting at pageIndex, writes each page change back to the
 * activity, and finishes it on dismiss.
 */
package jp.co.ixralia.fril.ui.itemdetail

import androidx.compose.runtime.Composable
import app.pager.ImageViewer

@Composable
fun ItemImagePagerContent(
    imageUrls: ArrayList<String>,
    pageIndex: Int,
    activity: ItemDetailImageActivity
) {
    ImageViewer(
        imageUrls = imageUrls,
        initialPage = pageIndex,
        onPageChange = PageChangeReference(activity),
        onDismiss = FinishReference(activity),
    )
}
