/*
 * Base LinearLayout that has Hilt inject its fields during construction, creating its
 * ViewComponentManager lazily on first request. Outside edit mode, only a
 * VerificationCodeInputView can be constructed from it, because the constructor casts this to that
 * type.
 */
package app.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import jp.co.ixralia.fril.view.VerificationCodeInputView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class VerificationCodeBaseView extends LinearLayout implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;
    public boolean injected;

    public VerificationCodeBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection is skipped in the layout editor and runs only once.
        if (!isInEditMode() && !injected) {
            injected = true;
            ((VerificationCodeInjector) generatedComponent()).inject((VerificationCodeInputView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The false argument tells Hilt that this view's component has no fragment bindings.
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
