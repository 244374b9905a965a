/*
 * Finds an installed app that opens plain https links and reports its package, its version and
 * whether it offers a Custom Tabs service. findBrowserDescriptor wraps the PackageManager, queries
 * activities for a browsable view intent, drops repeated package names, reads each package's info
 * and builds a descriptor from it. The sequence is lazy, so firstOrNull stops at the first package
 * whose info can be read.
 */
package browser.detect

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.content.pm.PackageManager
import androidx.browser.customtabs.CustomTabsService

/**
 * A collection of helpers for finding Custom Tabs compatible browser.
 */
fun findBrowserDescriptor(pm: PackageManager): BrowserDescriptor? {
    // Returns null when no activity matches or when no matching package's info can be read;
    // otherwise the first match in queryIntentActivities order wins.
    return PackageManagerWrapper(pm)
        .findBrowserDescriptors()
        .firstOrNull()
}

private fun PackageManagerWrapper.findBrowserDescriptors(): Sequence<BrowserDescriptor> = this
    .findBrowserIntent()
    .distinct()
    .mapNotNull { packageName -> findBrowserPackageInfo(packageName) }
    .map { packageInfo -> BrowserDescriptor(
        packageInfo.packageName,
        packageInfo.versionName.orEmpty(),
        hasCustomTabsService(packageInfo.packageName))
    }

/** A plain web link: what every browser opens. */
private val BROWSER_INTENT = Intent(Intent.ACTION_VIEW, Uri.parse("https://"))
    .addCategory(Intent.CATEGORY_BROWSABLE)

private fun PackageManagerWrapper.findBrowserIntent(): Sequence<String> =
    packageManager.queryIntentActivities(
        BROWSER_INTENT, PackageManager.GET_RESOLVED_FILTER or PackageManager.MATCH_DEFAULT_ONLY
    ).asSequence()
        .filter { resolvedIntent ->
            resolvedIntent.filter.run {
                // Keeps filters that accept https and declare no authorities, so apps that only
                // claim specific hosts are left out; a filter with no schemes gives a null
                // iterator and is dropped.
                hasAction(Intent.ACTION_VIEW)
                        && hasCategory(Intent.CATEGORY_BROWSABLE)
                        && (authoritiesIterator() == null)
                        && (schemesIterator()?.asSequence()?.find { it == "https" } != null)
            }
        }.map { resolvedIntent ->
            resolvedIntent.activityInfo.packageName
        }


private fun PackageManagerWrapper.findBrowserPackageInfo(packageName: String): PackageInfo? {
    return try {
        packageManager.getPackageInfo(
            packageName,
            0
        )
    } catch (ignored: PackageManager.NameNotFoundException) {
        // A package removed between the query and this lookup gives null, which mapNotNull skips.
        null
    }
}

private fun PackageManagerWrapper.hasCustomTabsService(packageName: String): Boolean {
    // True when the package exposes a service for the Custom Tabs connection action.
    return packageManager.resolveService(
        Intent(
            CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
        ).setPackage(
            packageName
        ), 0
    ) != null
}
