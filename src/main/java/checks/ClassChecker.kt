package checks

/**
 * Checks that an optional class is in the build: a missing one gives the NoClassDefFoundError its
 * callers catch, or null where a lambda names it.
 */
object ClassChecker {
    @JvmStatic
    fun check(className: String): Class<*> {
        return try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw NoClassDefFoundError(className)
        }
    }

    @JvmStatic
    fun check(type: () -> Class<*>): Class<*>? = try {
        type()
    } catch (e: NoClassDefFoundError) {
        null
    }
}
