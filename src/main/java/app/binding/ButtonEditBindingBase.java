/*
 * Abstract binding type for footer_custom_size that keeps the four views a concrete binding
 * resolves and inflates that layout through the data-binding library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ixralia.fril.R;

public abstract class ButtonEditBindingBase extends ViewDataBinding {
    /** Inflates footer_custom_size through the data-binding mapper. */
    public static ButtonEditBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, and inflateInternal returns the binding object
        // created for this layout id.
        return inflateInternal(inflater, R.layout.footer_custom_size, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static final int DEFAULT_VALUE;
    public final Button button;
    public final EditText editText;
    public final LinearLayout linearLayout;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ButtonEditBindingBase(DataBindingComponent bindingComponent, View root
        , Button button, TextView titleText, LinearLayout linearLayout, EditText editText) {
        // Zero observable field slots, since nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        this.button = button;
        this.titleText = titleText;
        this.linearLayout = linearLayout;
        this.editText = editText;
    }
}
