/*
 * Defines typed remote config keys, each made of a name, a default string and a parser that turns
 * a raw string into a value. Constructing a key registers it, so entries and getDefaults cover
 * every key declared in the companion.
 */
package jp.co.ixralia.fril.model.remoteconfig

import kotlinx.serialization.json.Json

class RemoteConfigKey<T> private constructor(val name: String, val default: String, val parse: (value: String) -> T) {
    /**
     * The default string is parsed again on each read; for example, the default "0" gives CONTROL.
     */
    val defaultValue get() = parse(default)

    // Every key registers itself so that the full list and its defaults can be built
    init {
        _entries.add(this)
    }

    companion object {
        private val json by lazy(LazyThreadSafetyMode.NONE) { Json { ignoreUnknownKeys = true } }

        private fun parseBoolean(value: String) = value.toBoolean()
        /**
         * Throws if the string is not an integer or if no entry has that value, for example "3".
         */
        private fun parseSignUpMailDeliverySetting(value: String) = SignUpMailDeliverySetting.entries.first { it.value == value.toInt() }

        /**
         * This must stay above the key declarations, because companion properties initialize in
         * order and each key's init adds itself to this list.
         */
        private val _entries = mutableListOf<RemoteConfigKey<*>>()
        val entries: List<RemoteConfigKey<*>> get() = _entries

        val SIGN_UP_MAIL_DELIVERY_SETTING_20210331 = RemoteConfigKey("sign_up_mail_delivery_setting_20210331", "0", ::parseSignUpMailDeliverySetting)
        val HOME_FURUSATO_TAX_TAB_20241001 = RemoteConfigKey("home_furusato_tax_tab_20241001", "true", ::parseBoolean)

        fun getDefaults() = entries.associate { key -> key.name to key.default }
    }
}
