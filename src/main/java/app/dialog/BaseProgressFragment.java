/*
 * Hilt setup for SelectItemStatusDialogFragment, whose content view is
 * R.layout.fragment_select_item_status. A FragmentComponentManager is built on first request and
 * cached for the fragment's lifetime. On attach, the host context is wrapped with it and the
 * fragment is injected through ScreenInjector exactly once. getContext and the layout inflater
 * then expose the wrapped context, so this object must really be a SelectItemStatusDialogFragment
 * for the cast to succeed.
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

public abstract class BaseProgressFragment extends DialogFragment implements GeneratedComponentManager {

    /**
     * Volatile so the lock-free read in generatedComponent never sees a partly constructed
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentCache;
    public final Object componentLock = new Object();

    public FragmentContextWrapper contextWrapper;
    /**
     * Taken from the Hilt flag when the wrapper is first built. True keeps getContext answering
     * after detach.
     */
    public boolean contextReady;
    /**
     * Flipped before injecting, so the second onAttach overload in the same attach does nothing.
     */
    public boolean injected = false;

    public BaseProgressFragment() {
        super(R.layout.fragment_select_item_status);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so view models requested from this
        // fragment can be created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The inner re-check under componentLock stops two threads from both creating a manager on
        // first use.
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
        // With no base context and contextReady false, for example before any attach, it reports
        // null.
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
        // Compares the activity behind the existing wrapper with the new one; on a first attach no
        // wrapper exists yet.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }

        // Throws when the same instance moves to another activity, because its wrapper and
        // component stay tied to the first.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ScreenInjector injector = (ScreenInjector) generatedComponent();
            injector.inject((SelectItemStatusDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            // androidx's onAttach(Context) already invoked onAttach(Activity), so this usually
            // skips.
            injected = true;
            ScreenInjector injector = (ScreenInjector) generatedComponent();
            injector.inject((SelectItemStatusDialogFragment) this);
        }
    }
}
