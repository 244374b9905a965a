/*
 * Empty interface that MaintenanceContextListener casts the generated component to.
 */
package app.servicestatus;

public interface MaintenanceEntryPoint {
}
