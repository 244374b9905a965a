/*
 * A base activity that injects DebugActivity through a lazily created component manager.
 * generatedComponent always goes through getComponentManager. The saved-state holder that the
 * manager yields lives from onCreate to onDestroy.
 */
package debug;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.debug.DebugActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import jp.co.ixralia.fril.ui.debug.DebugActivity;

/**
 * Hilt base for DebugActivity, the same as the start activities' bases: lazy component, injection
 * once the context is available, and the saved-state holder's extras.
 */
public abstract class AdRequestHandler extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public AdRequestHandler() {
        addOnContextAvailableListener(context -> {
            // The flag limits injection to one run; the cast means only DebugActivity may extend
            // this class.
            if (!injected) {
                injected = true;
                ((DebugActivityInjector) generatedComponent()).injectDebugActivity((DebugActivity) this);
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field publishes the manager to other threads, and
        // the second check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is a component manager; otherwise it
        // stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder gets the activity's default view-model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
