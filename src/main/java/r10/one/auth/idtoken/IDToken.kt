/*
 * Wraps a raw dot-separated token string and decodes it lazily on first access. The raw string is
 * split into segments, each segment is Base64-decoded, and the first two segments are parsed as
 * JSON and turned into plain maps by toPlainValue. validate reports any decoding or parsing
 * failure as null. Parcelling writes only the raw string, so the decoded segments are rebuilt on
 * demand after the token is read back.
 */
package r10.one.auth.idtoken

import android.os.Parcel
import android.os.Parcelable
import app.crypto.box.JsonConfig
import app.crypto.encoding.Base64Codec
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

@Serializable
data class IDToken (val raw: String) : Parcelable {
    // Header, payload and signature of the token, decoded
    private val decodedSegments: List<ByteArray> by lazy {
        // Each segment is decoded before the count check, so a bad segment throws before the size
        // is checked.
        raw
            .split(".")
            .map {
                Base64Codec.decode(it)
            }
            .also {
                // A signed token has three segments, while a five-segment token fails here.
                require(it.size == 3) {
                    "Token is either nested, encrypted or both"
                }
            }
    }

    // Header and payload parsed from JSON into plain values
    private val jsonSegments: List<Map<String, *>> by lazy {
        decodedSegments
                .take(2)
            .map {
                JsonConfig.json.parseToJsonElement(it.toString(Charsets.UTF_8)).run {
                    require(this is JsonObject) {
                        "Not a JSON object"
                    }
                    // The cast holds because toPlainValue returns a Map for a JsonObject.
                    toPlainValue(this) as Map<String, *>
                }
            }
    }

    val payload: Map<String, *>
        get() = jsonSegments[1]

    fun validate() =
        runCatching {
            // Reading either lazy value can throw, and runCatching turns that into null.
            if (jsonSegments[0].isNotEmpty() && payload.isNotEmpty() && decodedSegments[2].isNotEmpty()) {
                this
            } else {
                null
            }
        }.getOrNull()

    override fun toString() = raw

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(raw)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<IDToken> {
            override fun createFromParcel(source: Parcel) =
                IDToken(source.readString()!!)

            override fun newArray(size: Int) =
                arrayOfNulls<IDToken>(size)
        }

        /**
         * JSON nulls nested in an object or array are dropped before recursion, so the throw is
         * reached only when the argument itself is null. Primitives become their content string.
         * For example, {"n": 42, "a": [1, null]} becomes {n="42", a=["1"]}.
         */
        fun toPlainValue(element: JsonElement): Any =
            when (element) {
                is JsonNull -> throw IllegalArgumentException("The token contains null values")
                is JsonPrimitive -> element.content
                is JsonArray -> element.filter {
                    it != JsonNull
                }.map {
                    toPlainValue(it)
                }
                is JsonObject -> element.filterValues {
                    it != JsonNull
                }.mapValues {
                    toPlainValue(it.value)
                }
            }
    }
}
