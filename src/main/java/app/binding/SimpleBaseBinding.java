package app.binding;

import android.view.View;

import v2.h_2;

/**
 * Pass-through base taking an untyped component, with the slot count given by subclasses.
 */
public abstract class SimpleBaseBinding extends h_2 {
	public static final int defaultState = 0;

	public SimpleBaseBinding(Object paramObject, View paramView, int paramInt) {
		super(paramObject, paramView, paramInt);
	}
}
