package app.permission

/**
 * How much photo access the user granted: all images, only the images they picked, or none.
 */
enum class PermissionGrantResult {
    AllGranted,
    LimitedAccess,
    Denied,
}
