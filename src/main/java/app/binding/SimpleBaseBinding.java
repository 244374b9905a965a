/*
 * Abstract binding for the purchase-request header layout. It has an inflate helper that uses the
 * default data-binding component, and a constructor that passes its arguments straight to
 * ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ixralia.fril.R;

public abstract class SimpleBaseBinding extends ViewDataBinding {
    /** Inflates header_select_purchase_request through the data-binding mapper. */
    public static SimpleBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
        return inflateInternal(inflater, R.layout.header_select_purchase_request, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	public static final int defaultState = 0;

	public SimpleBaseBinding(Object paramObject, View paramView, int paramInt) {
		super(paramObject, paramView, paramInt);
	}
}
