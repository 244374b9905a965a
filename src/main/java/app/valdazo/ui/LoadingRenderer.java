/*
 * Replays OrderScreens.EmptyStateScreen with the Composer passed in; its only captured input is
 * the flag word, whose lowest bit is set before updateChangedFlags, and the int argument is
 * ignored.
 */
package app.valdazo.ui;

import composing.Composer;
import composing.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingRenderer
implements Function2 {
    public final int changedFlags;

    public LoadingRenderer(int n) {
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer)object2).intValue();
        OrderScreens.EmptyStateScreen(ComposerUtils.updateChangedFlags(changedFlags | 1), composer);
        return Unit.INSTANCE;
    }
}
