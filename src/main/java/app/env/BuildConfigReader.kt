/*
 * Reads a static BuildConfig field named env_suffix by reflection, and throws if no such field
 * exists.
 */
package app.env

import jp.co.ixralia.fril.repository.BuildConfig

object BuildConfigReader {
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun getBuildConfigField(env: String, suffix: String): Any? {
        val field = BuildConfig::class.java.getDeclaredField("${env}_$suffix")
        return field[null]
    }
}
