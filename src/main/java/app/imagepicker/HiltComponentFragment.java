/*
 * Gives ImagePickerHostFragment subclasses a Hilt component that is created lazily, plus a wrapped
 * context. The component manager is built once, on first demand, under componentLock. The context
 * wrapper is built once by ensureComponentContext and handed out both by getContext and through
 * the cloned layout inflater. The first attach casts the component to InjectorMarker and this
 * fragment to ImagePickerHostFragment, so any other subclass fails there with ClassCastException.
 */
package app.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public abstract class HiltComponentFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Lock object used only for the one-time creation in generatedComponent.
     */
    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * Null until the first generatedComponent call; volatile so a thread that skips the lock sees
     * the finished object.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    // Checked again under the lock because another thread may have created it
                    // between the first check and acquiring componentLock.
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // With an activity host, super.onAttach(context) has already run onAttach(Activity), which
        // set the flag, so this block is skipped.
        if (!injectionDone) {
            injectionDone = true;
            // Nothing is injected; only the component and the fragment type are checked.
            InjectorMarker injector = (InjectorMarker) generatedComponent();
            ImagePickerHostFragment fragment = (ImagePickerHostFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            // Nothing is injected; only the component and the fragment type are checked.
            InjectorMarker injector = (InjectorMarker) generatedComponent();
            ImagePickerHostFragment fragment = (ImagePickerHostFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // No context while the fragment has no host context and the flag is unset.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }

    public final void ensureComponentContext() {
        if (contextWrapper == null) {
            // Later calls keep this first wrapper, whatever super.getContext() returns afterwards.
            contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapped around the inflater's context and
        // this fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
