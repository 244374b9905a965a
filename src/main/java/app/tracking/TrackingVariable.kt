/*
 * Holds one named tracking value with optional campaign id, shorten id, timestamp and hash. It
 * serializes all fields but the name to a JSON string and compares objects by every field.
 * VariableFactory builds an instance with only the name set.
 */
package app.tracking

import org.json.JSONException
import org.json.JSONObject

class TrackingVariable(val name: String, val campaignId: String?, val shortenId: String?, val value: Any?, val timestamp: String?, val eventHash: String?) {
    /**
     * This is null when value is not a String, and it is computed once at construction.
     */
    val stringValue = value as? String

    /**
     * JSONObject.put drops a key whose value is null, so unset fields are left out rather than
     * written as null.
     */
    fun toJson(): String? {
        return try {
            JSONObject()
                    .put("campaign_id", campaignId)
                    .put("shorten_id", shortenId)
                    .put("value", value)
                    .put("timestamp", timestamp)
                    .put("event_hash", eventHash)
                    .toString()
        } catch (e: JSONException) {
            // A JSONException, such as one from a non-finite number value, yields null instead of
            // propagating.
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingVariable) return false

        if (name != other.name) return false
        if (campaignId != other.campaignId) return false
        if (shortenId != other.shortenId) return false
        if (value != other.value) return false
        if (timestamp != other.timestamp) return false
        if (eventHash != other.eventHash) return false

        return true
    }

    /**
     * Mixes the fields in the same order as equals with the multiplier 31, counting nulls as 0, so
     * equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (shortenId?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (eventHash?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Variable(name=$name, campaignId=$campaignId, shortenId=$shortenId, value=$value, timestamp=$timestamp, eventHash=$eventHash)"
    }

    object VariableFactory {
        fun create(key: String): TrackingVariable {
            return TrackingVariable(key,null, null, null, null,  null)
        }
    }


}
