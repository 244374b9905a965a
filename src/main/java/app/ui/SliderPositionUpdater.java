/*
 * Turns a drag position on the scrollbar track into a target item index and emits it on the
 * pager's scroll channel. It reads the pager's layout info for viewport size and item count, the
 * scrollbar node for its scroll fraction and direction, and the coroutine scope for track size and
 * minimum touch target, all fresh on every call.
 */
package app.ui;

import geometry.Offset2;
import input.ComposeCoroutineScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import lazy.PageLayoutInfo;
import unit.DensityUnits;

public final class SliderPositionUpdater implements Function2 {
    public final PagerSwipeState viewModel;
    public final ScrollbarNode state;
    public final ComposeCoroutineScope layoutScope;

    public SliderPositionUpdater(PagerSwipeState viewModel, ScrollbarNode state, ComposeCoroutineScope layoutScope) {
        this.viewModel = viewModel;
        this.state = state;
        this.layoutScope = layoutScope;
    }

    @Override
    public final Object invoke(Object changeArg, Object deltaArg) {
        DrawScope drawscope = (DrawScope) changeArg;
        ((Float) deltaArg).floatValue();
        // The delta argument is unboxed but not used; only the pointer position drives the result.
        PageLayoutInfo pagerLayoutInfo = this.viewModel.listState.getLayoutInfo();
        // Visible span in the list's own units, end offset minus start offset.
        float viewportSize = pagerLayoutInfo.getViewportEndOffset() - pagerLayoutInfo.getViewportStartOffset();
        // Total content length as fraction times item count, e.g. a fraction of 50 and 20 items
        // give 1000.
        float scrollFraction = this.state.getScrollFraction() * pagerLayoutInfo.getTotalItemsCount();
        // Masks the packed size to its low 32 bits and uses that as the track length in pixels.
        float trackLength = (int) (this.layoutScope.getSize() & 4294967295L);
        // Thumb length scaled to the track: a viewport of 400 over content of 1000 on a 500 px
        // track gives 200 px.
        float totalLength = (viewportSize / scrollFraction) * trackLength;
        float minThumbLength = this.layoutScope.toPx(DensityUnits.toDp(this.layoutScope.getViewConfiguration().getMinimumTouchTargetSize()));
        float thumbOffset = 0.0f;
        // A thumb below the minimum size is enlarged and the usable track shrinks accordingly
        if (totalLength < minThumbLength) {
            // With a 30 px thumb and a 48 px minimum the shortfall is 18, so touches shift by 9
            // and the track shrinks to 482.
            float shortfall = minThumbLength - totalLength;
            thumbOffset = shortfall / 2;
            trackLength -= shortfall;
        }
        // Content length per pixel of the usable track, e.g. 1000 / 482.
        float scrollFraction2 = (this.state.getScrollFraction() * pagerLayoutInfo.getTotalItemsCount()) / trackLength;
        // Pointer y, less the thumb offset, is clamped to the usable track.
        float touchOffset = RangesKt.coerceIn(Offset2.getY(drawscope.position) - thumbOffset, 0.0f, trackLength);
        // In reverse layout the touch is measured from the other end of the track.
        if (this.state.reverseLayout) {
            touchOffset = trackLength - touchOffset;
        }
        // Centres the viewport on the touched point and converts back to an item index, clamped to
        // the item range: touch 241 gives 241 * 1000 / 482 = 500, minus 200 is 300, over 50 is
        // index 6.
        this.viewModel.scrollChannel.tryEmit(Integer.valueOf(RangesKt.coerceIn((int) (((touchOffset * scrollFraction2) - (viewportSize / 2.0f)) / this.state.getScrollFraction()), 0, pagerLayoutInfo.getTotalItemsCount() - 1)));
        return Unit.INSTANCE;
    }
}
