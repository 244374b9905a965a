/*
 * Reads one JSON object into a BinaryImage by copying name, size, uuid and baseAddress in whatever
 * order they arrive and skipping every other key. Fields absent from the JSON keep whatever the
 * builder starts with. The companion adds a helper that checks a context argument and builds an
 * explicit Intent.
 */
package app.imagepicker

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.util.JsonReader
import crashjson.ReportJsonTransform
import crashreport.BinaryImage
import crashreport.ReportEncoding
import kotlin.jvm.internal.Intrinsics

class FileInfoJsonReader : ReportJsonTransform.ObjectParser {
    override fun parse(jsonReader: JsonReader): Any? {
        // The builder starts with 0, and no check is made that any field was present.
        val builder = BinaryImage.Builder(0)
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "name" -> {
                    builder.setName(jsonReader.nextString())
                }
                "size" -> {
                    builder.setSize(jsonReader.nextLong())
                }
                "uuid" -> {
                    // The uuid arrives Base64-encoded
                    builder.uuid = String(
                        Base64.decode(jsonReader.nextString(), Base64.NO_WRAP),
                        ReportEncoding.CHARSET
                    )
                }
                "baseAddress" -> {
                    builder.setBaseAddress(jsonReader.nextLong())
                }
                else -> {
                    // An unknown key's value is skipped whole, nested objects and arrays included,
                    // so the reader stays aligned on the next name.
                    jsonReader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the caller's reader sits just past this object.
        jsonReader.endObject()
        return builder.build()
    }

    companion object {
        // Checks context under the given parameter name, then builds an explicit intent for activityClass
        @JvmStatic
        fun newIntent(context: Context?, parameterName: String?, packageContext: Context?, activityClass: Class<*>?): Intent {
            // Throws if context is null, naming parameterName in the message; the intent is built
            // from packageContext, not from context.
            Intrinsics.checkNotNullParameter(context, parameterName)
            return Intent(packageContext, activityClass)
        }
    }
}
