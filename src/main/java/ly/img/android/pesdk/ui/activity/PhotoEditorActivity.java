package ly.img.android.pesdk.ui.activity;

import ly.img.android.Product;

/**
 * Fixes the inherited editor activity to the PESDK product.
 */
public class PhotoEditorActivity extends EditorActivity {

    /**
     * Get the used Product
     *
     * @return Product.PESDK
     */
    @Override
    public final Product getProduct() {
        // The method is final, so subclasses always report PESDK.
        return Product.PESDK;
    }
}
