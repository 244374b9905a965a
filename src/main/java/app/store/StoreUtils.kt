package app.store

import android.os.Build

object StoreUtils {
    @JvmField
    val isAndroid13OrLater: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    @JvmField
    val isAndroid14OrLater: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    /**
     * The root categories whose items come in colours (FetchCategoryPathsCoroutine's hasColors). No list of them is
     * served or kept anywhere in this build, so none is named.
     */
    @JvmField
    val requestCodes: Set<Int> = emptySet()

    /** The web page of an app in the store, for when no store app can open it. */
    fun getStoreUrl(packageName: String): String =
        "https://play.google.com/store/apps/details?id=$packageName"
}
