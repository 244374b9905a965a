package app.auth.ui;

/**
 * Declares no members, so implementing it adds only the type.
 */
public interface ScreenMarker {
}
