package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for a form screen holding its input, message, progress and scroll views.
 */
public abstract class FormBindingBase extends ViewDataBinding {

    /**
     * The input field
     */
    @NonNull
    public final EditText inputField;

    /**
     * The progress bar
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The scroll view
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * The message text
     */
    @NonNull
    public final TextView messageText;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe
     * @param inputField the input field
     * @param messageText the message text
     * @param progressBar the progress bar
     */
    public FormBindingBase(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root,
                              @NonNull ScrollView scrollView,
                              @NonNull EditText inputField,
                              @NonNull TextView messageText,
                              @NonNull ProgressBar progressBar ) {
        // Zero observable fields; these views are fixed once the binding is built.
        super(bindingComponent, root, 0);
        // Parameter order is scroll view, input, message, progress, which differs from the field
        // declaration order, so match by name when adding arguments.
        this.scrollView = scrollView;
        this.inputField = inputField;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }
}
