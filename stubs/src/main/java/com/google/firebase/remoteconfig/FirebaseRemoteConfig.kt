// Stand-in for Firebase Remote Config (not served on Maven Central): in-app defaults and settings,
// and a fetch that fails because no Remote Config server can be reached here, so the defaults stay
// in force. Called members only.
package com.google.firebase.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import org.json.JSONException
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val activated = HashMap<String, String>()
    private val listeners = mutableListOf<ConfigUpdateListener>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /** A map that cannot become a JSON object is logged and leaves the defaults as they were. */
    fun setDefaultsAsync(map: Map<String, Any>): Task<Void?> {
        try {
            val json = JSONObject(map)
            synchronized(this) { json.keys().forEach { defaults[it] = json.getString(it) } }
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
        }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(FirebaseRemoteConfigException("No Remote Config server can be reached."))

    /** Activates what was fetched; nothing ever is, so nothing changes. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        synchronized(this) { listeners += listener }
    }

    /** The activated value, else the default, else the empty string. */
    @Synchronized
    fun getString(key: String): String = activated[key] ?: defaults[key] ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

open class FirebaseRemoteConfigException(message: String) : FirebaseException(message)
