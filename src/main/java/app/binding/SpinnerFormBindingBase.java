package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for a form with an edit text, a spinner and two containers.
 */
public abstract class SpinnerFormBindingBase extends ViewDataBinding {

    /**
     * The edit text
     */
    @NonNull
    public final EditText editText;

    /**
     * The linear layout
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * The frame layout
     */
    @NonNull
    public final FrameLayout frame;

    /**
     * The spinner
     */
    @NonNull
    public final Spinner spinner;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe
     * @param editText the edit text field
     * @param layout the linear layout
     * @param frame the frame layout
     * @param spinner the spinner
     */
    public SpinnerFormBindingBase(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root, @NonNull EditText editText,
                              @NonNull LinearLayout layout, @NonNull FrameLayout frame,
                              @NonNull Spinner spinner) {
        // Zero observable fields; the views are fixed for the binding's lifetime.
        super(bindingComponent, root, 0);
        // Assigned in parameter order: edit text, linear layout, frame, spinner.
        this.editText = editText;
        this.layout = layout;
        this.frame = frame;
        this.spinner = spinner;
    }
}
