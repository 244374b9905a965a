/*
 * Declares no members; implementing it adds only the type and no behavior.
 */
package app.settings.compose;

public interface EmptyMarker {
}
