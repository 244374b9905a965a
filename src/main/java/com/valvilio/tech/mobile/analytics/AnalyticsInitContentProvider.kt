/*
 * Bootstraps analytics when the app starts. It registers the app context and reads the manifest
 * meta-data into a Bundle. It then sets up logging, device info and the blocked-event list, all
 * before BaseClient.init creates the shared client. Only after init does it apply the flags for
 * location, cookie host filtering, web-tracking cookies and the user agent, each guarded by a null
 * check on BaseClient.client. The data methods store nothing and return null or zero.
 */
package com.valvilio.tech.mobile.analytics

import analytics2.AnalyticsClientSettings as AnalyticsClient
import analytics2.AnalyticsLogger
import analytics2.BaseClient
import analytics2.DeviceInfo
import analytics2.PersistentCookieStore as RpCookieStore
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import core.RatContext

/**
 * This ContentProvider instantiates the App's shared instance of the AnalyticsClient.
 * That way client code does not need to explicitly initialize it.
 */
internal class AnalyticsInitContentProvider : ContentProvider() {

    private val logger = AnalyticsLogger()

    override fun onCreate(): Boolean {
        // Without a context nothing can be set up, so the method logs the problem and stops before
        // touching any shared instance.
        val context = context ?: run {
            logger.logError("Could not initialize: no app context found!")
            return false
        }

        RatContext.setInstance(context = context)

        // API 33 and later need the ApplicationInfoFlags overload, while older versions use the
        // int-flag overload. A missing meta-data bundle becomes an empty Bundle, so every
        // getBoolean below falls back to its default.
        val metaData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.ApplicationInfoFlags.of(
                    PackageManager.GET_META_DATA.toLong()
                )
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
        }.metaData ?: Bundle()
        // The static debug switch and this provider's logger both read the same EnableDebugLog
        // key, and both default to off.
        AnalyticsLogger.debugLogEnabled = metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableDebugLog", false)
        logger.enabled = metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableDebugLog", false)

        DeviceInfo.setInstance(context)

        // -- block events --
        val disabledEventsListId = context.resources.getIdentifier("RATDisabledEventsList", "array", context.packageName)
        // getIdentifier returns 0 when the app defines no RATDisabledEventsList array, which
        // leaves blockedEvents untouched. Otherwise the list is cleared first, so it ends up
        // holding exactly the resource's entries.
        if (disabledEventsListId != 0) {
            context.resources.getStringArray(disabledEventsListId)
                .toList().let {
                    AnalyticsClient.blockedEvents.apply {
                        clear()
                        addAll(it)
                    }
                }
        }

        // Only the library's own test package name sets isTest.
        val isTest = context.packageName == "com.valvilio.tech.mobile.analytics.rat.test"
        BaseClient.init(context, isTest) // create shared instance

        logger.logInfo("Initialized")

        BaseClient.client?.apply {
            isReady = metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableLocation", true)
        }

        // SetRatCookiesGlobally, default true, becomes the cookie store's hostFilterEnabled.
        BaseClient.client?.apply {
            val hostRatClient = metaData.getBoolean("com.valvilio.tech.mobile.analytics.SetRatCookiesGlobally", true)
            (cookieStore as RpCookieStore).hostFilterEnabled = hostRatClient
        }
        // -- web tracking cookies --
        BaseClient.client?.apply {
            val webTrackingEnabled =
                metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableWebTracking", false)
            sendEnabled.set(webTrackingEnabled)
            // With tracking on and the client not initializing, the UID cookie is set from the
            // advertising ID, or from null when that ID is empty. With tracking off, cookies are
            // cleared. With tracking on during initialization, nothing happens here.
            if (sendEnabled.get() && !initializing.get()) {
                cookieHelper.setUidCookie(
                    DeviceInfo.instance?.advertisingId?.takeIf { it.isNotEmpty() },
                    cookieDomain
                )
            } else {
                if (sendEnabled.get().not()) clearCookies()
            }
        }

        // The user-agent flag, default true, is applied only when init produced a client.
        if (BaseClient.client != null) {
            AnalyticsClient.enabled = metaData.getBoolean(
                "com.valvilio.tech.mobile.analytics.SetWebViewAppUserAgentEnabled",
                true
            )
        }

        return false
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
                       sortOrder: String?): Cursor? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
