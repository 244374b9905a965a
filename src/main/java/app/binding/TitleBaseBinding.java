/*
 * Abstract data-binding base exposing a single title text view, with a static inflate that builds
 * the binding from the footer_select_carriage layout using the default binding component.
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

public abstract class TitleBaseBinding extends ViewDataBinding {
    /** Inflates footer_select_carriage through the data-binding mapper. */
    public static TitleBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The data-binding mapper picks the concrete class registered for this layout, and it is
        // returned typed as this base.
        return inflateInternal(inflater, R.layout.footer_select_carriage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static final int defaultValue = 0;

    public final TextView titleText;

    public TitleBaseBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        // No observable local fields are reserved.
        super(bindingComponent, view, 0);
        this.titleText = textView;
    }
}
