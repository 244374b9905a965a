/*
 * Subclasses DeepLinkBuilder without adding behavior, and forwards only the package name.
 */
package analytics

class SimpleDeepLinkBuilder(
    packageName: String,
): DeepLinkBuilder(packageName)
