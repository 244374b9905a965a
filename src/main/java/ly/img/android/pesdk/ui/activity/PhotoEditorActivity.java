package ly.img.android.pesdk.ui.activity;

import ly.img.android.EditorProduct;

/**
 * Fixes the inherited editor activity to the PESDK product.
 */
public class PhotoEditorActivity extends EditorActivity {

    /**
     * Get the used Product
     *
     * @return EditorProduct.PESDK
     */
    @Override
    public final EditorProduct getProduct() {
        // The method is final, so subclasses always report PESDK.
        return EditorProduct.PESDK;
    }
}
