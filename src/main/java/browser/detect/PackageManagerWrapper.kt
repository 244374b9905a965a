/*
 * Holds a PackageManager so the browser lookup helpers can extend it.
 */
package browser.detect

import android.content.pm.PackageManager

class PackageManagerWrapper(
    val packageManager: PackageManager
    )
