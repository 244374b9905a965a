/*
 * Abstract binding that keeps one mapped child view as contentView and reserves no observable
 * local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContentViewBinding extends ViewDataBinding {
    public final View contentView;

    public ContentViewBinding(DataBindingComponent bindingComponent, View root, View contentView) {
        super(bindingComponent, root, 0);
        this.contentView = contentView;
    }
}
