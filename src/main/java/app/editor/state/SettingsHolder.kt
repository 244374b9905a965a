package app.editor.state

import ly.img.android.EditorType
import ly.img.android.Product

/**
 * A holder of states made for one product; its editor type follows the product.
 */
interface SettingsHolder : StateHolder {
    val product: Product?

    override fun getEditorType(): EditorType = EditorType.of(product)
}
