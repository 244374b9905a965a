/*
 * Abstract binding for a layout with a container frame, a progress bar, a content layout and a
 * toolbar, which subclasses locate and pass in. The 0 given to ViewDataBinding means no fields are
 * observed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {
	public final FrameLayout container;
	public final RelativeLayout contentLayout;
	public final ProgressBar progressBar;
	public final Toolbar toolbar;

	public ProgressBaseBinding(DataBindingComponent paramDataBindingComponent, View paramView, FrameLayout paramFrameLayout, ProgressBar paramProgressBar, RelativeLayout paramRelativeLayout, Toolbar paramToolbar) {
		super(paramDataBindingComponent, paramView, 0);
		this.container = paramFrameLayout;
		this.progressBar = paramProgressBar;
		this.contentLayout = paramRelativeLayout;
		this.toolbar = paramToolbar;
	}
}
