/*
 * Holds the views of a form layout: a text input with its layout, two buttons, two view animators
 * and a ComposeView container. It declares no bindable variables, so a subclass only has to hand
 * over the looked-up views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ViewAnimator;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBaseBinding extends ViewDataBinding {
    public final ComposeView composeContainer;
    /**
     * In FormBinding this is the root view, slot 0.
     */
    public final ViewAnimator errorSwitcher;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ViewAnimator switcher;

    public FormBaseBinding(DataBindingComponent bindingComponent, View root, Button primaryButton, ViewAnimator switcher, Button secondaryButton, TextInputEditText inputField, TextInputLayout inputLayout, ComposeView composeContainer, ViewAnimator errorSwitcher) {
        // Zero observed fields: nothing in this layout is driven by LiveData.
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.switcher = switcher;
        this.secondaryButton = secondaryButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.composeContainer = composeContainer;
        this.errorSwitcher = errorSwitcher;
    }
}
