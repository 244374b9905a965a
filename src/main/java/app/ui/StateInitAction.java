package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

/**
 * Reads a composition local for its owner and stores it on the owner.
 */
public final class StateInitAction implements Function0 {
    public final ShimmerNode owner;

    public StateInitAction(ShimmerNode owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The value is cast to AnimatedCounter, so a local of another type throws
        // ClassCastException here.
        this.owner.animation = (AnimatedCounter) CompositionLocalConsumerModifierNodeKt.currentValueOf(
                this.owner, jp.co.ixralia.fril.ui.components.ShimmerKtKt.getShimmerLocal()
        );
        return Unit.INSTANCE;
    }
}
