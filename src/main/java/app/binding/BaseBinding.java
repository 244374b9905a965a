package app.binding;

import android.view.View;

import v2.h_2;

/**
 * Pass-through base taking an untyped component, with the slot count given by subclasses.
 */
public abstract class BaseBinding extends h_2 {
	public BaseBinding(Object paramObject, View paramView, int paramInt) {
		super(paramObject, paramView, paramInt);
	}
}
