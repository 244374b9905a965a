package app.webview.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity whose injection runs from the context-available listener, before onCreate.
 */
public abstract class InjectableActivity extends k.e_2 implements pb.b_2 {

    public mb.f_2 savedStateHandleHolder;

    public volatile mb.a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so injection happens before any subclass code that reads
        // injected fields.
        addOnContextAvailableListener(new WithdrawalActivityListener(this));
    }

    public final mb.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new mb.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The saved-state holder is only set up when the application itself provides a component.
        if (getApplication() instanceof pb.b_2) {
            mb.f_2 holder = getComponentManager().b();
            this.savedStateHandleHolder = holder;
            if (holder.a()) {
                // The creation extras are filled in only once, when the holder asks for them.
                this.savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mb.f_2 holder = this.savedStateHandleHolder;
        if (holder != null) {
            // Dropped on destroy so the holder keeps no reference to this activity's extras.
            holder.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }
}
