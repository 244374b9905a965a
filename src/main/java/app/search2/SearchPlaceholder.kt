/*
 * Declares an empty class with no members or constructor parameters.
 */
package app.search2

class SearchPlaceholder
