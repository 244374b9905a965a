/*
 * Copies the initial image paths into an observable Compose list, so edits trigger recomposition.
 */
package app.sell.listing

import androidx.compose.runtime.snapshots.SnapshotStateList

class ImagePathList(initialPaths: List<String>) {
    val imagePaths = SnapshotStateList<String>().apply {
        addAll(initialPaths)
    }
}
