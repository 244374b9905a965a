/*
 * Fragment base that connects a fragment to Hilt's per-fragment component but injects nothing
 * itself. generatedComponent creates the component manager lazily under a lock. ensureContext
 * builds the wrapped context once, on the first attach or getContext call. Both attach callbacks
 * run the same one-time setup, guarded by the injected flag. getContext, the layout inflater and
 * the default ViewModel factory all hand out versions that carry this fragment's component.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.Preconditions;

public abstract class HiltActivityFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureContext and then reused; getContext returns this wrapper instead of
     * the base context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from the get-context-fix flag; when true, getContext keeps returning the wrapper even
     * after the base context has gone.
     */
    public boolean contextReady;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Lets the setup in either onAttach run only once, even if both attach callbacks fire or the
     * fragment attaches again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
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
        // Returns null while detached, unless the flag set by ensureContext says to keep serving
        // the existing wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory, so ViewModels created for this fragment go
        // through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper from the context just attached, before the one-time setup below.
        ensureContext();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; only the component and fragment types are checked.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            ChannelFragment fragment = (ChannelFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper that holds this fragment, so views inflated from it
        // carry the fragment's component.
        return cloned.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(cloned, this));
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            // Wraps the current base context together with this fragment. Only the first call does
            // any work, so a later attach to another context would reuse the old wrapper;
            // onAttach(Activity) checks for that case.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Fails if a wrapper already exists for a different activity. On the first attach the
        // wrapper is still null, so the check passes.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; only the component and fragment types are checked.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            ChannelFragment fragment = (ChannelFragment) this;
            component.getClass();
        }
    }
}
