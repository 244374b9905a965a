package exif

import java.io.Serializable

/**
 * How the exif metadata of the source image is handled when the output is saved.
 */
interface ExifMode : Serializable

/**
 * The standard exif handling; [flags] selects which source metadata is kept.
 */
data class DefaultExifMode(val flags: Int) : ExifMode
