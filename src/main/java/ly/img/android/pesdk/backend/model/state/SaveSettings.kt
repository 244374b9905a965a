package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import java.util.Locale

abstract class SaveSettings @JvmOverloads constructor(
        parcel: Parcel? = null
) : ImglySettings(parcel) {

    companion object {

        /**
         * Pinned to Locale.US so generated names do not change with the device language.
         */
        @JvmField
        val locale: Locale = Locale.US

        /**
         * Replaces every `<...>` placeholder in a file name.
         */
        @JvmField
        val tagStripper: (String) -> String = { name: String ->
            name.replace("[<]([^<]*)[>]".toRegex(), DateFormatReplacer)
        }
    }

    /**
     * A location where the output image could get saved.
     */
    var outputFolder: String? by setting(null)

    /**
     * The name of the output image.
     */
    var outputName: String? by setting(null)

    /**
     * The [Uri] of the output.
     */
    var outputUri: Uri? by setting(null, name = "AbstractSaveSettings.OUTPUT_URI")

    /**
     * Output mode of the export.
     *
     * @see OutputMode
     */
    var outputMode: OutputMode by setting(OutputMode.EXPORT_ALWAYS)

    /**
     * The format to export the output image.
     *
     * @see ExportFormat
     */
    var exportFormat: ExportFormat by setting(ExportFormat.AUTO)

    /**
     * Output type of the resulting export.
     */
    var outputTypeValue: OutputType by setting(OutputType.TEMP)

    /**
     * Always false, and subclasses cannot override it, so these settings are never reverted.
     */
    final override fun isRevertible(): Boolean {
        return false
    }
}
