package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for a layout with a button, an edit text, a row and a title; it observes no fields.
 */
public abstract class ButtonEditBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final Button button;
    public final EditText editText;
    public final LinearLayout linearLayout;
    public final TextView titleText;

    static {
        // Zero, assigned in the static block.
        DEFAULT_VALUE = 0;
    }

    public ButtonEditBindingBase(DataBindingComponent bindingComponent, View root
        , Button button, TextView titleText, LinearLayout linearLayout, EditText editText) {
        // The 0 passed up is the number of observed fields.
        super(bindingComponent, root, 0);
        this.button = button;
        this.titleText = titleText;
        this.linearLayout = linearLayout;
        this.editText = editText;
    }
}
