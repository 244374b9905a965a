/*
 * A SearchFilterState that can also supply a list of name strings.
 */
package app.search.ui

interface NamedListSource : SearchFilterState {
    fun names(): List<String>
}
