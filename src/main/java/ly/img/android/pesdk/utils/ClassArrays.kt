package ly.img.android.pesdk.utils

import ly.img.android.AppEnvironment

object ClassArrays {
    /** The classes named in a string-array resource, each a subclass of [base]. */
    @JvmStatic
    fun <T> load(base: Class<T>, arrayResId: Int): Array<Class<out T>> =
        AppEnvironment.getResources().getStringArray(arrayResId).map { Class.forName(it).asSubclass(base) }.toTypedArray()
}
