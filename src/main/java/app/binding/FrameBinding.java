package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import v2.d_2;
import v2.h_2;

/**
 * Base for a layout whose only exposed view is a FrameLayout, with no observable slots.
 */
public abstract class FrameBinding extends h_2 {
	public final FrameLayout container;

	public FrameBinding(d_2 paramDataBindingComponent, View paramView, FrameLayout paramFrameLayout) {
		super(paramDataBindingComponent, paramView, 0);
		this.container = paramFrameLayout;
	}
}
