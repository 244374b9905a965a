package app.ui

/**
 * Stateless singleton that the icon vectors hang off as extension properties; [Instance] holds
 * the icons that the menus read as DefaultHolder.Instance.
 */
object DefaultHolder {
    object Instance
}
