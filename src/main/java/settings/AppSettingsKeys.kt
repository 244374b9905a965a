package settings

object AppSettingsKeys {
    /**
     * The default shared preferences' settings entry that the app settings store replaces;
     * AppSettingsMigration copies each of these keys.
     */
    val KEYS = setOf("app_settings")
}
