/*
 * Declares an abstract class with no members; UidCookieManager's companion object extends it.
 */
package analytics2

internal abstract class EmptyBase
