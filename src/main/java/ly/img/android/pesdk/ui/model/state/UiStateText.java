/*
 * Text editing state, with alignment, font size limits and text all null until set. On attach it
 * fetches the UiConfigText state from the state handler.
 */
package ly.img.android.pesdk.ui.model.state;

import android.graphics.Paint;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

public class UiStateText extends ImglyState {
    public Paint.Align alignment = null;
    public UiConfigText config = null;
    public Integer maxFontSize = null;
    public Integer minFontSize = null;
    public String text = null;

    @Override
    public final void onAttached() {
        // Config stays null until the state is attached.
        this.config = getStateHandler().getStateOf(UiConfigText.class);
    }
}
