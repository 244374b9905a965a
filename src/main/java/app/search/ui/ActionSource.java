/*
 * Declares an empty marker interface in the search UI package; it has no members, so implementing
 * it requires no methods.
 */
package app.search.ui;

public interface ActionSource {
}
