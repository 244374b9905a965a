/*
 * Hilt setup for SelectSizeDialogFragment, whose view is R.layout.fragment_select_size_type.
 * generatedComponent creates a component manager lazily under a lock. ensureContext wraps the base
 * context once, and getContext and onGetLayoutInflater share that component context. Attaching
 * casts the component to SearchInjector and injects the fragment a single time, so the concrete
 * class must be SelectSizeDialogFragment.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import jp.co.ixralia.fril.R;

public abstract class BaseSearchFragment extends DialogFragment implements GeneratedComponentManager {

    /**
     * Accessed outside the lock on the fast path, so it is volatile to guarantee safe publication.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentCache;
    public final Object componentLock = new Object();

    /**
     * Created by ensureContext on the first attach or getContext call, then reused for the
     * fragment's lifetime.
     */
    public FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public boolean injected = false;

    public BaseSearchFragment() {
        // Hands the layout id to DialogFragment, which inflates fragment_select_size_type in its
        // default onCreateView.
        super(R.layout.fragment_select_size_type);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps later calls lock-free while ensuring one manager per
        // fragment.
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned before attach, and after detach unless the Hilt flag set contextReady.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the wrapped context only once.
    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }

        // Stops reuse of a fragment across activities, since the cached wrapper would still
        // resolve to the old activity.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Both overloads can reach here during one attach; the flag makes the first one inject and
        // the other skip.
        if (!injected) {
            injected = true;
            SearchInjector injector = (SearchInjector) generatedComponent();
            injector.inject((SelectSizeDialogFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            SearchInjector injector = (SearchInjector) generatedComponent();
            injector.inject((SelectSizeDialogFragment) this);
        }
    }
}
