/*
 * Builds a brand entry from the custom name held by the UI state and hands it to the selection
 * callback. It then hides the software keyboard if a controller was supplied.
 */
package app.brand;

import jp.co.ixralia.fril.model.item.Brands;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class BrandSelectAction2 implements Function0 {
    public final Function1 onSelect;
    public final BrandSelectUiState owner;
    public final SoftwareKeyboardController onDone;

    public BrandSelectAction2(Function1 onSelect, BrandSelectUiState owner, SoftwareKeyboardController onDone) {
        this.onSelect = onSelect;
        this.owner = owner;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The brand has id 0 and uses the custom name; the remaining constructor arguments are
        // its defaults.
        Brands.Brand selected = new Brands.Brand(0, this.owner.getCustomBrandName(), null, 0, "");
        this.onSelect.invoke(selected);
        // The keyboard controller is optional, so hiding happens only when it is non-null, and
        // only after the selection callback has returned.
        SoftwareKeyboardController completion = this.onDone;
        if (completion != null) {
            completion.hide();
        }
        return Unit.INSTANCE;
    }
}
