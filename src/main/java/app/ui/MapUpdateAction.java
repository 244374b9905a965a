/*
 * Two-argument callback whose behaviour is picked by kind. Kind 0 stores a float offset under a
 * captured key in a ReorderState's offsetsByKey. Any other kind toggles a thumbnail's selection in
 * an ImagePickerViewModel and publishes the result to a MutableState.
 */
package app.ui;

import album.picker.ImagePickerViewModel;
import album.picker.ThumbnailUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class MapUpdateAction implements Function2 {
    public final int kind;
    public final Object map;
    public final Object state;

    public MapUpdateAction(int kind, Object map, Object state) {
        this.kind = kind;
        this.map = map;
        this.state = state;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                Float offset = (Float) first;
                ((Float) second).floatValue();
                ((ReorderState) map).getOffsetsByKey().put(state, offset);
                return Unit.INSTANCE;
            }
            default: {
                int index = ((Integer) first).intValue();
                boolean selected = (Boolean) second;
                ImagePickerViewModel vm = (ImagePickerViewModel) map;
                ThumbnailUiState thumb = vm.toggleSelection(index, selected);
                // A null result from toggleSelection leaves the MutableState as it was.
                if (thumb != null) {
                    ((MutableState) state).setValue(thumb);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
