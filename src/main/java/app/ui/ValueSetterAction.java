/*
 * Draws the owning DismissibleDialog's holder into the DrawingScope passed as the first argument;
 * the second argument is ignored.
 */
package app.ui;

import graphics.DrawingScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import rendering.DialogDrawer;

public final class ValueSetterAction implements Function2 {
    public final DismissibleDialog owner;

    public ValueSetterAction(DismissibleDialog owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scopeArg, Object valueArg) {
        DrawingScope scope = (DrawingScope) scopeArg;
        // owner.holder is read on every call, so each draw uses whatever holder the owner has at
        // that moment.
        DialogDrawer.draw(owner.holder, scope);
        return Unit.INSTANCE;
    }
}
