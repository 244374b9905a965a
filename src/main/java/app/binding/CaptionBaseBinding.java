/*
 * Abstract data-binding base holding one title text view, with a static inflate that builds the
 * binding from the footer_select_purchase_request layout using the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ixralia.fril.R;

public abstract class CaptionBaseBinding extends ViewDataBinding {
    /** Inflates footer_select_purchase_request through the data-binding mapper. */
    public static CaptionBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The data-binding mapper picks the concrete class registered for this layout, and the
        // caller receives it typed as this base.
        return inflateInternal(inflater, R.layout.footer_select_purchase_request, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static final int defaultValue = 0;

    public final TextView titleText;

    public CaptionBaseBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        // No observable local fields are reserved, so this binding never receives data change
        // callbacks.
        super(bindingComponent, view, 0);
        this.titleText = textView;
    }
}
