/*
 * Hilt setup for SizeSelectDialog, whose content comes from R.layout.fragment_select_size. A
 * component manager is created on first use and cached. Attaching builds a context wrapper around
 * the host context and then injects the dialog once through DialogInjector. getContext and
 * onGetLayoutInflater reuse that same wrapper. The cast to SizeSelectDialog in onAttach requires
 * that this is the concrete type.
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

public abstract class BaseFilterFragment extends DialogFragment implements GeneratedComponentManager {

    /**
     * Read without locking in generatedComponent, so it is volatile to publish the finished
     * manager safely.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentCache;
    public final Object componentLock = new Object();

    /**
     * Built once by ensureContext and then shared by getContext; inflation gets its own wrapper
     * built around the inflater.
     */
    public FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * Set before the inject call, so a second onAttach during the same attach finds it true and
     * returns without injecting.
     */
    public boolean injected = false;

    public BaseFilterFragment() {
        super(R.layout.fragment_select_size);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so view models obtained from this fragment can be
        // built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Fast path without the lock once the manager exists; the locked re-check handles the
        // first concurrent calls.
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
        // Returns null before attach. After detach it returns null only when the Hilt flag left
        // contextReady false.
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
        // Only a wrapper created earlier is checked. On the first attach it is null, so
        // sameContext stays true.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // onAttach(Context) in androidx calls onAttach(Activity), so this block usually runs first
        // and the other overload skips injection.
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            injector.inject((SizeSelectDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            injector.inject((SizeSelectDialog) this);
        }
    }
}
