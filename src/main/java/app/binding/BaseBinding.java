/*
 * Abstract data-binding base that hands the binding component, root view and observed-field count
 * to ViewDataBinding unchanged.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
	public BaseBinding(Object paramObject, View paramView, int paramInt) {
		super(paramObject, paramView, paramInt);
	}
}
