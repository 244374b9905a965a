/*
 * Abstract binding for a layout with one FrameLayout that subclasses map and pass in. The 0 given
 * to ViewDataBinding means it observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
	public final FrameLayout container;

	public FrameBinding(DataBindingComponent paramDataBindingComponent, View paramView, FrameLayout paramFrameLayout) {
		super(paramDataBindingComponent, paramView, 0);
		this.container = paramFrameLayout;
	}
}
