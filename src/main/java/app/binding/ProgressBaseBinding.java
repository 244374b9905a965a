package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import v2.d_2;
import v2.h_2;

/**
 * Base for a layout with a toolbar, a progress bar, a content layout and a frame container, with
 * no observable slots.
 */
public abstract class ProgressBaseBinding extends h_2 {
	public final FrameLayout container;
	public final RelativeLayout contentLayout;
	public final ProgressBar progressBar;
	public final Toolbar toolbar;

	public ProgressBaseBinding(d_2 paramDataBindingComponent, View paramView, FrameLayout paramFrameLayout, ProgressBar paramProgressBar, RelativeLayout paramRelativeLayout, Toolbar paramToolbar) {
		super(paramDataBindingComponent, paramView, 0);
		this.container = paramFrameLayout;
		this.progressBar = paramProgressBar;
		this.contentLayout = paramRelativeLayout;
		this.toolbar = paramToolbar;
	}
}
