package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Pass-through base taking an untyped component, with the slot count given by subclasses.
 */
public abstract class SimpleBaseBinding extends ViewDataBinding {
	public static final int defaultState = 0;

	public SimpleBaseBinding(Object paramObject, View paramView, int paramInt) {
		super(paramObject, paramView, paramInt);
	}
}
