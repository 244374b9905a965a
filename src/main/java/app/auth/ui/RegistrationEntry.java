/*
 * Marker type with no members; UserRegistrationListener casts the generated component to it.
 */
package app.auth.ui;

public interface RegistrationEntry {
}
