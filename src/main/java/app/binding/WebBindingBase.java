package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for the web screen: the progress bar, root layout, toolbar and web view.
 */
public abstract class WebBindingBase extends ViewDataBinding {

    /**
     * The progress bar
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The root layout
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The toolbar
     */
    public final Toolbar toolbar;

    /**
     * The web view
     */
    @NonNull
    public final WebView webView;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe
     * @param toolbar toolbar
     * @param webView web view
     */
    public WebBindingBase(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root, @NonNull ProgressBar progressBar,
                             @NonNull RelativeLayout rootLayout, @NonNull Toolbar toolbar,
                             @NonNull WebView webView) {
        // Zero observable fields; all four views are fixed for the binding's lifetime.
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
