/*
 * Base fragment that supplies PhotoPickerDialogFragment with a Hilt fragment component, a wrapped
 * context and one-time field injection. Both onAttach overloads build the context wrapper and
 * inject if that has not happened yet. The AndroidX Fragment's onAttach(Context) forwards to
 * onAttach(Activity) when an activity hosts it, so the injected flag keeps injection to one call.
 * getContext and onGetLayoutInflater hand out contexts wrapped around this fragment, and the
 * component manager is created lazily behind a lock.
 */
package app.webview.di;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Set from the get-context-fix flag in initContextWrapper; when true, getContext keeps
     * returning the existing wrapper even after the fragment's own context has become null.
     */
    public boolean contextReady;

    /** Lazy double-checked lock for component manager creation */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without an attached context there is none to wrap, unless contextReady is set
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory savedState = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, savedState);
    }

    /**
     * Sets up the context wrapper and injects the fragment once.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The cast requires the concrete fragment to be a PhotoPickerDialogFragment; any other
            // subclass throws ClassCastException here.
            injector.injectFragment((PhotoPickerDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Returns a clone of the inflater whose context wraps this fragment, so views it inflates
        // see the fragment-level context rather than the activity's.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Context wrapping: wraps the layout inflater's context in a FragmentContextWrapper
        return inflater.cloneInContext(
                (Context) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper is built only once; later calls, including those from getContext after
        // detach, reuse the same instance.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check contextWrapper context matches the attaching activity.
        ContextWrapper wrapper = this.contextWrapper;
        // This passes on the first attach because no wrapper exists yet. On a later attach it
        // throws IllegalStateException if the wrapper belongs to a different activity, as with a
        // fragment instance kept across activity recreation.
        Preconditions.checkState(
            wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.injectFragment((PhotoPickerDialogFragment) this);
        }
    }
}
