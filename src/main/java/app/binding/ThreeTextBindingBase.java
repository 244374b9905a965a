/*
 * Abstract binding type for footer_delivery_method that holds its three text views, with an
 * inflate helper that goes through the data-binding library.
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

public abstract class ThreeTextBindingBase extends ViewDataBinding {
    /** Inflates footer_delivery_method through the data-binding mapper. */
    public static ThreeTextBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation uses the default component, and the returned object is the concrete binding
        // created for this layout.
        return inflateInternal(inflater, R.layout.footer_delivery_method, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public ThreeTextBindingBase(DataBindingComponent bindingComponent, View root
        , TextView firstText, TextView secondText, TextView thirdText) {
        // Zero observable fields, so none of the three texts is bound to data.
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
