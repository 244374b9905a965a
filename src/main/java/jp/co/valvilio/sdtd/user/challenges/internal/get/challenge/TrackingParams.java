/*
 * Holds the client-description values sent with a challenge request: package name, app version, OS
 * name and version, and device model. Every field is Required and NonNull, so the generated
 * constructor and builder reject nulls. The with method fills all five from the device and returns
 * the builder so that callers can still change values before build.
 */
package jp.co.valvilio.sdtd.user.challenges.internal.get.challenge;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Keep;

import bn.k_2;

import jp.co.valvilio.sdtd.user.challenges.internal.annotations.Required;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.SneakyThrows;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

/**
 * Parameters related to client tracking.
 */
@Builder(builderClassName = "Builder")
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@EqualsAndHashCode
@ToString
@Getter
@Accessors(fluent = true)
@Keep
public final class TrackingParams {
    @Required
    @k_2(name = "app")
    @NonNull
    String applicationName;

    @Required
    @k_2(name = "app_ver")
    @NonNull
    String applicationVersion;

    @Required
    @k_2(name = "os")
    @NonNull
    String operatingSystem;

    @Required
    @k_2(name = "os_ver")
    @NonNull
    String operatingSystemVersion;

    @Required
    @k_2(name = "model")
    @NonNull
    String deviceModel;

    /**
     * Reads the package name and version from the PackageManager, fixes the OS to android with its
     * release string, and joins the manufacturer onto the model name. A missing package makes
     * getPackageInfo throw NameNotFoundException, which SneakyThrows rethrows without a throws
     * clause.
     */
    @SneakyThrows
    public static Builder with(final Context context) {
        final Application application = (Application) context.getApplicationContext();
        final String packageName = application.getPackageName();

        final PackageManager packageManager = application.getPackageManager();

        final Builder trackingParamsBuilder = TrackingParams.builder();

        trackingParamsBuilder.applicationName(packageName);

        final String versionName = packageManager.getPackageInfo(packageName, 0).versionName;
        trackingParamsBuilder.applicationVersion(versionName);

        trackingParamsBuilder.operatingSystem("android");
        trackingParamsBuilder.operatingSystemVersion(Build.VERSION.RELEASE);

        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        // The check is case-sensitive: model Pixel 7 from manufacturer Google gives Google Pixel
        // 7, while a model that already has the manufacturer's exact spelling in it is left
        // unchanged.
        model = model.contains(manufacturer) ? model : manufacturer + " " + model;
        trackingParamsBuilder.deviceModel(model);

        return trackingParamsBuilder;
    }
}
