package app.ui

import android.content.Context
import android.view.Window

internal class DialogContainer(
    context: Context,
    window: Window
) : s1.a_2(context) {

    /**
     * Starts with the empty sheet content until real content is set.
     */
    val contentState = G0.x1_2.h(SheetComposables.emptySheetContent)
    var shouldCreateComposition = false

    /**
     * Composition is only created on attach once shouldCreateComposition has been set.
     */
    public override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    @Suppress("UNCHECKED_CAST")
    override fun a(changed: Int, composer: G0.k_2) {
        // The content lambda runs inside its own restartable group, which must be closed by
        // composer.B().
        composer.K(-452882619)
        (contentState.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        composer.B()
    }
}
