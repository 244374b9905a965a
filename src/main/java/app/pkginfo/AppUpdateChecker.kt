/*
 * Fetches health info from the config service and turns it into a Label. A forced check that finds
 * the installed version below the required one gives a body label asking for an update. A 503
 * answer whose body marks the service unavailable gives a title label with the maintenance
 * message. Otherwise the label is empty. Version names are split on dots and compared field by
 * field as integers. Other failures stay in the returned Result, but cancellation is rethrown so
 * the calling coroutine is still cancelled.
 */
package app.pkginfo

import android.content.pm.PackageManager
import android.os.Build
import app.component.BaseApplication
import app.model.Label
import app.network.HealthApi
import com.google.gson.Gson
import jp.co.ixralia.fril.network.response.AppUpdateInfo
import jp.co.ixralia.fril.network.response.Maintenance
import retrofit2.HttpException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlin.math.max
import timber.log.Timber

/**
 * check necessity of update app version
 * @return result of checked
 */
class AppUpdateChecker(
    private val context: BaseApplication,
    private val frilConfigService: HealthApi
) {
    suspend fun checkForUpdate(forceCheck: Boolean): Result<Label> {
        return runCatching {
            frilConfigService.getHealth()
        }.map<Label, AppUpdateInfo> {
            // Without forceCheck the version comparison is skipped and the result is EMPTY.
            if (forceCheck) {
                val currentVersionName = try {
                    // On TIRAMISU and newer the flags overload from PackageFlags is used, and
                    // older releases use the deprecated int-flags call.
                    val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.packageManager.getPackageInfo(
                            context.packageName,
                            PackageFlags.defaultFlags()
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    }
                    packageInfo.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Timber.e(e)
                    null
                }
                val requiredVersionName = it.requiredVersion?.versionInfo?.requiredVersion
                val currentVersionFields = currentVersionName?.split("\\.".toRegex())
                val requiredVersionFields = requiredVersionName?.split("\\.".toRegex())

                // If either version is missing, the comparison is skipped and EMPTY is returned.
                if (requiredVersionName != null && currentVersionFields != null && requiredVersionFields != null) {
                    // Fields are compared up to the longer list, and missing or non-numeric fields
                    // count as 0, so 1.2 equals 1.2.0. For example, with current 1.4.2 and
                    // required 1.10, the first fields are equal, then 4 < 10 gives a body label.
                    for (i in 0 until max(currentVersionFields.size, requiredVersionFields.size)) {
                        val currentVersionField = if (currentVersionFields.size > i) {
                            try {
                                currentVersionFields[i].toInt()
                            } catch (e: NumberFormatException) {
                                Timber.e(e)
                                0
                            }
                        } else {
                            0 // if currentVersion is shorter than required e.g. current 1.2 < required 1.2.3
                        }
                        val requiredVersionField = if (requiredVersionFields.size > i) {
                            try {
                                requiredVersionFields[i].toInt()
                            } catch (e: NumberFormatException) {
                                Timber.e(e)
                                0
                            }
                        } else {
                            0 // if requiredVersion is shorter than current e.g. current 1.2.1 > required 1.2
                        }

                        // The first unequal field decides the result. If every field is equal, the
                        // loop ends and EMPTY is returned.
                        return@map if (currentVersionField < requiredVersionField) {
                            // Result.map does not catch exceptions, so this throw escapes
                            // checkForUpdate instead of becoming a failed Result.
                            Label.BodyLabel(it.requiredVersion?.versionInfo?.message ?: throw IllegalArgumentException("requiredVersionがある場合はversionInfo.messageは必ず入ってくる"))
                        } else if (currentVersionField > requiredVersionField) {
                            Label.EmptyLabel.EMPTY
                        } else {
                            continue
                        }
                    }
                }
            }
            Label.EmptyLabel.EMPTY
        }.recoverCatching {
            // Only a 503 is inspected, and its error body is parsed as Maintenance.
            if (it is HttpException && it.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
                val responseString = it.response()?.errorBody()?.string()
                val responseJson = Gson().fromJson(responseString, Maintenance::class.java)
                // Comparing with false means a null flag counts as available, so only an explicit
                // false gives the maintenance title.
                if (responseJson.isServiceAvailable == false) {
                    // This returns from checkForUpdate itself, skipping the onFailure step.
                    return Result.success(Label.TitleLabel(responseJson.maintenanceMessage))
                }
            }
            // Any other error, cancellation included, stays a failure for onFailure to inspect.
            throw it
        }.onFailure {
            if (it is CancellationException) {
                throw it
            }
        }
    }
}
