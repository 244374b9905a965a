/*
 * Binds the FrilApplication to an AbstractBase subclass without adding behaviour.
 */
package app.component

import analytics2.AbstractBase
import jp.co.ixralia.fril.FrilApplication

internal class AppScopedBase internal constructor(
    private val application: FrilApplication,
) : AbstractBase()
