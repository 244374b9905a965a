package app.servicestatus;

/**
 * Cast target of the generated component for AppUpdateActivity; it declares no members.
 */
public interface AppUpdateActivity_GeneratedInjector {
}
