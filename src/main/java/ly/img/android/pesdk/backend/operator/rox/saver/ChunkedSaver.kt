package ly.img.android.pesdk.backend.operator.rox.saver

import ly.img.android.pesdk.backend.operator.rox.RoxOperation

/** Saves the export in chunks for its save operation; the save state keeps the running one. */
abstract class ChunkedSaver(val saveOperation: RoxOperation) {
    abstract fun startExport()
}
