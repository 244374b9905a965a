/*
 * Serves as a component factory that hands creation to the messaging registrar's first declared
 * component. It also builds an exception for a when-expression that matched no branch, after
 * recording an empty replace group on the composer.
 */
package app.messaging;

import androidx.compose.runtime.Composer;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import kotlin.NoWhenBranchMatchedException;

public final class MessagingComponents implements ComponentFactory {

    // Closes the current composer group and builds the error for an unmatched when branch
    public static NoWhenBranchMatchedException noBranchMatched(int i, Composer composer) {
        // The group keyed by i is opened and closed at once, and the exception is returned, not
        // thrown.
        composer.startReplaceGroup(i);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // A new registrar is built on every call; if its component list were empty, get(0) would
        // throw IndexOutOfBoundsException.
        return new FirebaseMessagingRegistrar().getComponents().get(0).getFactory().create(componentContainer);
    }
}
