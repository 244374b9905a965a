/*
 * Abstract binding for a layout whose only exposed view is a ComposeView; passing 0 to the base
 * class means no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ComposeBinding extends ViewDataBinding {
    public final ComposeView composeView;

    public ComposeBinding(final DataBindingComponent dataBindingComponent, final View view, final ComposeView composeView) {
        super(dataBindingComponent, view, 0);
        this.composeView = composeView;
    }
}
