/*
 * Hilt setup for a dialog fragment whose content view is R.layout.fragment_select_carriage. A
 * lazily built FragmentComponentManager supplies the component, and ensureContext wraps the host
 * context with it. getContext and onGetLayoutInflater then hand out that wrapper. On attach, the
 * component is cast to ChildFragmentInjector and called once with this object as a
 * CarriageSelectDialog, so the concrete class must be CarriageSelectDialog or that cast throws.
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

public abstract class BaseDetailFragment extends DialogFragment implements GeneratedComponentManager {

    /**
     * Volatile because generatedComponent reads it outside the lock, so another thread never sees
     * a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentCache;
    public final Object componentLock = new Object();

    public FragmentContextWrapper contextWrapper;
    /**
     * Stays false until ensureContext runs. When the Hilt flag sets it true, getContext keeps
     * returning the wrapper even after the fragment is detached.
     */
    public boolean contextReady;
    public boolean injected = false;

    public BaseDetailFragment() {
        super(R.layout.fragment_select_carriage);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the manager exists, and the
     * inner test stops two racing threads from each creating one.
     */
    @Override
    public final Object generatedComponent() {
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
        // If the fragment was never attached, or is detached with the flag off, it reports no
        // context, as a plain fragment would.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated here receive the component-aware wrapper instead of the bare host
        // context.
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

        // A retained fragment re-attached to another activity would keep a wrapper and component
        // bound to the old activity, so this check throws instead.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The androidx onAttach(Context) calls onAttach(Activity), so on a normal attach this
        // branch injects first and the Context overload then skips it.
        if (!injected) {
            injected = true;
            ChildFragmentInjector injector = (ChildFragmentInjector) generatedComponent();
            injector.inject((CarriageSelectDialog) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ChildFragmentInjector injector = (ChildFragmentInjector) generatedComponent();
            injector.inject((CarriageSelectDialog) this);
        }
    }
}
