/*
 * Builds a function reference to the fragment's handleTransitionEvents and hands it to DialogHost.
 */
package app.imagepicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import confirmation.DialogHost

@Composable
fun TransitionEventEffect(fragment: ItemConfirmFragment) {
    // Reference to the fragment's handleTransitionEvents, kept stable across recompositions
    val function = remember(fragment) {
        // Arity 1 matches the single TransitionEvent argument, and the fragment is the bound
        // receiver.
        TransitionEventFunction(
            1, 
            fragment, 
            ItemConfirmFragment::class.java, 
            "handleTransitionEvents", 
            "handleTransitionEvents(Ljp/co/ixralia/fril/ui/listing/confirmation/ItemConfirmViewModel\$TransitionEvent;)V", 
            0
        )
    }
    DialogHost(function)
}
