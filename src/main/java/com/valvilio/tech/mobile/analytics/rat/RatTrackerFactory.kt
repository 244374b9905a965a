package com.valvilio.tech.mobile.analytics.rat

import analytics2.AnalyticsDatabaseHelper
import analytics2.AnalyticsEvents
import analytics2.AppInfoFlags
import analytics2.CommentUiState
import analytics2.CounterValue
import analytics2.ProfileLoader
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import app.telemetry.AnalyticsRatLogger
import app.telemetry.PageState
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import serialization.JsonField
import java.util.concurrent.Executors

internal class RatTrackerFactory : ProfileLoader {

    val logger = AnalyticsRatLogger()

    // load from AndroidManifest.xml metadata and the bundled `rakuten-analytics.json` asset
    // for multiple accounts support
    // to prepare `Config` object and then prepare `PageState`
    override fun loadDeviceInfo(context: Context): PageState {
        // load from AndroidManifest.xml metadata
        val manifestMetadata = ManifestMetadata(context)
        // metaData is empty when the application declares no meta-data, so the
        // getBoolean/getString/getInt calls below give their defaults.
        val metaData = manifestMetadata.metaData

        // be able to print debug log if the SDK developer wnat to dev
        AnalyticsRatLogger.enabled = metaData.getBoolean(
            "com.valvilio.tech.mobile.analytics.EnableDebugLog", false
        )
        // Both the static switch and this instance are set from the same manifest flag, so they
        // always agree.
        logger.debugEnabled = metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableDebugLog", false)
        logger.logLevel = 6

        // default RAT endpoint URL to send RAT event payload
        // can be overridden by the `RATEndpoint` value in AndroidManifest.xml
        val ratEndpointUrl: String = metaData.getString("com.valvilio.tech.mobile.analytics.RATEndpoint", "")
            .ifEmpty { "https://rat.analytics.example/" }

        // save the RAT endpoint URL to shared preferences
        val sharedPrefFileName = context.packageName + ".rat.endpoint"
        val sharedPref: SharedPreferences =
            context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE)
        // apply() writes asynchronously, so the value may not yet be on disk when this method
        // returns.
        sharedPref.edit().putString("default_endpoint", ratEndpointUrl).apply()

        // main accountId and appId of the application or service
        //
        // to be able to check whether or not `AndroidManifest.xml` contains `RATAccountId`/`RATApplicationId`
        val manifestRatAccountId = metaData.getInt("com.valvilio.tech.mobile.analytics.RATAccountId", 0)
        // A 0 here means the key is absent or explicitly 0, and validateAccountIds treats both the
        // same way.
        val manifestRatApplicationId = metaData.getInt("com.valvilio.tech.mobile.analytics.RATApplicationId", 0)
        validateAccountIds(
            context = context,
            ratAccountId = manifestRatAccountId,
            ratApplicationId = manifestRatApplicationId,
            location = "Requirements"
        )
        val mainRatAccount = RatAccount(
            accountId = manifestRatAccountId,
            applicationId = manifestRatApplicationId
        )

        // multiple accountIds & appIds for accurately recording `Duplicate events across multiple RAT Accounts`
        val duplicateRatAccounts: MutableList<RatAccount> = try {
            val remoteJsonRatAccounts = context.assets.open("rakuten-analytics.json")
                // fetch JSON string from the file
                .bufferedReader()
                .use { reader ->
                    reader.readText()
                }
                // deserialize the JSON string into the RatAnalyticsConfig object
                .let { json ->
                    Gson().fromJson<RatAnalyticsConfig?>(json, object : TypeToken<RatAnalyticsConfig?>() {}.type)
                }
                ?: RatAnalyticsConfig()

            // unique duplicate accounts, excluding the ones with the same accountId/appId values as the main account
            val ratAccounts: MutableSet<RatAccount> = mutableSetOf()
            // toSet() removes entries that repeat accountId/applicationId; the first one seen is
            // kept. Every entry is validated before the main-account check.
            remoteJsonRatAccounts.ratDuplicateAccounts.toSet().forEach {
                validateAccountIds(
                    context = context,
                    ratAccountId = it.accountId,
                    ratApplicationId = it.applicationId,
                    location = "Duplicate events across multiple RAT Accounts"
                )
                // equals compares only accountId and applicationId, so an entry matching the main
                // account is dropped even if its nonDuplicatedEvents differ.
                if (it != mainRatAccount) {
                    ratAccounts += it
                }
            }
            ratAccounts.toMutableList()
        } catch (error: Exception) {
            // Only JSON and IllegalStateException failures escape; a JsonParseException is
            // rethrown as IllegalArgumentException with the format hint. Any other exception, such
            // as a missing asset, falls through to an empty duplicate list.
            when (error) {
                is JsonParseException -> {
                    throw IllegalArgumentException(
                        """Malformed JSON element.
                        |See the required JSON format in `Duplicate events across multiple RAT Accounts` in our documentation""".trimMargin(),
                        error
                    )
                }
                is IllegalStateException -> {
                    // validateAccountIds throws IllegalStateException through error() in
                    // debuggable builds, so it is rethrown here rather than swallowed by the
                    // fallback below.
                    throw error
                }
            }
            AnalyticsEvents.blockedEvents
            mutableListOf()
        }

        // The endpoint falls back to the built-in URL when RATEndpoint is missing or empty.
        val config = PageState.Config(ratEndpointUrl, mainRatAccount, duplicateRatAccounts)

        // to prepare `PageState`
        val pageState = PageState(
          context,
            config,
            CounterValue(
                AnalyticsDatabaseHelper(context),
                Executors.newFixedThreadPool(10),
                CommentUiState(ratEndpointUrl, -1, false),
                context
            )
        )

        // check the value of `TrackAdvertisingId` in AndroidManifest.xml file, if available
        pageState.trackAdvertisingId = metaData.getBoolean("com.valvilio.tech.mobile.analytics.TrackAdvertisingId", true)
        // check the value of `TrackMnoParams` in AndroidManifest.xml file, if available but by default value is `false`
        pageState.trackMnoParams = metaData.getBoolean("com.valvilio.tech.mobile.analytics.TrackMnoParams", false)
        return pageState
    }

    fun validateAccountIds(
        context: Context,
        ratAccountId: Int,
        ratApplicationId: Int,
        location: String
    ) {
        // In debuggable builds a non-positive ID stops startup; in other builds it is only logged
        // and loading goes on with the invalid value.
        val isDebuggable = context.applicationInfo.flags.and(ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val accountIdErrorMessage =
            "Invalid, non-positive RAT account ID value $ratAccountId \ud83d\ude22\nSee $location section in the official document"
        // Zero also fails this check, so a missing manifest entry, which getInt turns into 0, is
        // reported here.
        if (ratAccountId <= 0) {
            logger.logError(accountIdErrorMessage)
            if (isDebuggable) error(accountIdErrorMessage)
        }
        val appIdErrorMessage =
            "Invalid, non-positive RAT application ID value $ratApplicationId \ud83d\ude22\nSee $location section in the official document"
        if (ratApplicationId <= 0) {
            logger.logError(appIdErrorMessage)
            if (isDebuggable) error(appIdErrorMessage)
        }
    }

    class ManifestMetadata(context: Context) {
        val metaData =
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        AppInfoFlags.getMetaDataFlags()
                    ).metaData
                } else {
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    ).metaData
                }
                ) ?: Bundle()
    }

    // to retrieve multiple accountIds & appIds for accurately recording `Duplicate events across multiple RAT Accounts` from the JSON asset
    internal data class RatAnalyticsConfig(
        @JsonField("ratDuplicateAccounts")
        val ratDuplicateAccounts: List<RatAccount> = emptyList()
    )

    // a RAT account; two accounts are equal when their accountId and applicationId match
    internal data class RatAccount(
        @JsonField("ratAccountIdentifier")
        val accountId: Int,
        @JsonField("ratAppIdentifier")
        val applicationId: Int,
        @JsonField("ratNonDuplicatedEventsList")
        val nonDuplicatedEvents: MutableSet<String> = mutableSetOf()
    ) {
        /**
         * nonDuplicatedEvents is left out of equality so that set de-duplication and the
         * main-account comparison depend only on the ID pair.
         */
        override fun equals(other: Any?): Boolean {
            return other is RatAccount && (accountId == other.accountId && applicationId == other.applicationId)
        }

        override fun hashCode(): Int {
            // Consistent with equals: accountId 2 and applicationId 5 give 2 * 31 + 5 = 67.
            // Different pairs may collide, which is allowed for a hash.
            return accountId * 31 + applicationId
        }
    }
}
