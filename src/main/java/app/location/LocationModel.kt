/*
 * Represents one location fix that Gson can serialize under short JSON keys and Java serialization
 * can store. Factory.fromLocation builds it from an Android Location, leaving each optional
 * reading null when absent. isAction and actionParams are the only mutable state, and the clear
 * methods null them. equals, hashCode and toString all cover the same twelve properties, so the
 * three stay in step.
 */
package app.location

import android.location.Location
import com.google.gson.annotations.SerializedName as b_2
import android.os.Build
import java.io.Serializable

/**
 * Model for a single location fix.
 */
class LocationModel
constructor(
    @field:b_2("lat")
    val latitude: Double,
    @field:b_2("long")
    val longitude: Double,
    @field:b_2("altitude")
    val altitude: Double?,
    @field:b_2("accu")
    val accuracy: Float?,
    @field:b_2("tms")
    val timestamp: Long,
    @field:b_2("speed")
    val speed: Double?,
    @field:b_2("speed_accuracy")
    val speedAccuracy: Double?,
    @field:b_2("vertical_accuracy")
    val verticalAccuracy: Double?,
    @field:b_2("bearing")
    val bearing: Double?,
    @field:b_2("bearing_accuracy")
    val bearingAccuracy: Double?,
    @field:b_2("isaction")
    var isAction: Boolean?
) : Serializable {

    companion object {
        /**
         * Pins the Java serialization version; changing it makes earlier serialized forms of this
         * class fail to load.
         */
        private const val serialVersionUID: Long = 7806440382743754632L
    }

    // Clearing isAction changes equals and hashCode, so don't call this while the instance is a
    // key in a hash-based collection.
    fun clearIsAction() {
        isAction = null
    }

    /**
     * Object containing information for location that were from an action.
     */
    @field:b_2("action_params")
    var actionParams: ActionParameters? = null
        // Only code inside this class can assign it, and neither the constructor nor Factory sets
        // it, so it starts null; Gson deserialization can still fill it because it writes fields
        // directly.
        private set

    // Like clearIsAction, this alters equality and hash code.
    fun clearActionParams() {
        actionParams = null
    }

    // Exact comparison of every property, where two nulls match; no tolerance is applied to
    // coordinates or accuracies.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationModel) return false

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (altitude != other.altitude) return false
        if (accuracy != other.accuracy) return false
        if (timestamp != other.timestamp) return false
        if (speed != other.speed) return false
        if (speedAccuracy != other.speedAccuracy) return false
        if (verticalAccuracy != other.verticalAccuracy) return false
        if (bearing != other.bearing) return false
        if (bearingAccuracy != other.bearingAccuracy) return false
        if (isAction != other.isAction) return false
        if (actionParams != other.actionParams) return false

        return true
    }

    // Standard 31-multiplier combination in the same order as equals; a null property contributes
    // 0, so with all optionals null each of those steps is just 31 * result.
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (altitude?.hashCode() ?: 0)
        result = 31 * result + (accuracy?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (speed?.hashCode() ?: 0)
        result = 31 * result + (speedAccuracy?.hashCode() ?: 0)
        result = 31 * result + (verticalAccuracy?.hashCode() ?: 0)
        result = 31 * result + (bearing?.hashCode() ?: 0)
        result = 31 * result + (bearingAccuracy?.hashCode() ?: 0)
        result = 31 * result + (isAction?.hashCode() ?: 0)
        result = 31 * result + (actionParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocationModel(latitude=$latitude, longitude=$longitude, altitude=$altitude, accuracy=$accuracy, timestamp=$timestamp, speed=$speed, " +
                "speedAccuracy=$speedAccuracy, verticalAccuracy=$verticalAccuracy, bearing=$bearing, bearingAccuracy=$bearingAccuracy, isAction=$isAction, " +
                "actionParams=$actionParams)"
    }

    // Converts an Android Location; the caller supplies isAction, and actionParams is left null.
    object Factory {
        fun fromLocation(
            location: Location,
            isAction: Boolean?
        ): LocationModel {
            val latitude = location.latitude
            val longitude = location.longitude
            // Optional values are only read when the location has them, so a
            // missing value stays null instead of taking a default value.
            // ie. Assigning null for altitude when the location doesn't have it.
            val accuracy = if (location.hasAccuracy()) location.accuracy else null
            val timestamp = location.time
            // Location reports speed and bearing as Float, widened to Double here; accuracy stays
            // Float to match its property.
            val speed = if (location.hasSpeed()) location.speed.toDouble() else null
            val altitude = if (location.hasAltitude()) location.altitude else null
            val bearing = if (location.hasBearing()) location.bearing.toDouble() else null
            // The speed, vertical and bearing accuracy getters exist only from API 26 (O), so
            // older devices always get null for these three.
            val speedAccuracy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                location.hasSpeedAccuracy()
            ) {
                location.speedAccuracyMetersPerSecond.toDouble()
            } else {
                null
            }
            val verticalAccuracy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                location.hasVerticalAccuracy()
            ) {
                location.verticalAccuracyMeters.toDouble()
            } else {
                null
            }
            val bearingAccuracy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                location.hasBearingAccuracy()
            ) {
                location.bearingAccuracyDegrees.toDouble()
            } else {
                null
            }
            return LocationModel(
                latitude = latitude,
                longitude = longitude,
                altitude = altitude,
                accuracy = accuracy,
                timestamp = timestamp,
                speed = speed,
                speedAccuracy = speedAccuracy,
                verticalAccuracy = verticalAccuracy,
                bearing = bearing,
                bearingAccuracy = bearingAccuracy,
                isAction = isAction
            )
        }
    }
}
