/*
 * Replays OrderScreens.OrderScaffold with the captured list and PagerState, the latter stored in
 * the field named viewModel, drawing with the Composer passed in.
 */
package app.valdazo.ui;

import composing.Composer;
import composing.ComposerUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pager.PagerState;

public final class ListRenderer
implements Function2 {
    public final List list;
    public final PagerState viewModel;
    public final int changedFlags;

    public ListRenderer(List panelItems, PagerState pagerState, int n) {
        this.list = panelItems;
        this.viewModel = pagerState;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer)composerObj;
        ((Integer)intObj).intValue();
        // The lowest bit of the saved flags is set before updateChangedFlags, and the incoming int
        // argument plays no part.
        int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
        OrderScreens.OrderScaffold(list, viewModel, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
