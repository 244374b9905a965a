package app.binding;

import android.view.View;
import android.widget.TextView;

import v2.DataBindingComponent;
import v2.ViewDataBinding;

/**
 * Base for bindings exposing a single TextView named textView.
 */
public abstract class TitleTextBinding extends ViewDataBinding {

    public final TextView textView;

    public TitleTextBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
}
