/*
 * Hilt setup for SelectPurchaseRequestDialogFragment, which shows
 * R.layout.dialog_select_request_option. A component manager is created once on demand and backs
 * the wrapped context. getContext and layout inflation then use that context. Unlike the other
 * bases, attach casts the component to NodeUpdater and calls its apply method once with this
 * fragment, so the concrete class must be SelectPurchaseRequestDialogFragment.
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

public abstract class BaseSortFragment extends DialogFragment implements GeneratedComponentManager {

    /**
     * Volatile since the null check in generatedComponent happens without synchronization.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentCache;
    public final Object componentLock = new Object();

    public FragmentContextWrapper contextWrapper;
    /**
     * False until ensureContext runs. The Hilt flag value decides whether getContext survives
     * detach.
     */
    public boolean contextReady;
    public boolean injected = false;

    public BaseSortFragment() {
        // The layout id makes DialogFragment inflate dialog_select_request_option by default.
        super(R.layout.dialog_select_request_option);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking on every call, and the inner one prevents duplicate
        // managers when threads race on first use.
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
        // Reports null when detached or not yet attached, unless the flag has set contextReady.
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

        // A second attach to a different activity throws, because the cached wrapper cannot be
        // repointed.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Runs once per instance. The androidx Context overload reaches onAttach(Activity) first
        // and sets the flag here.
        if (!injected) {
            injected = true;
            NodeUpdater injector = (NodeUpdater) generatedComponent();
            injector.apply((SelectPurchaseRequestDialogFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            NodeUpdater injector = (NodeUpdater) generatedComponent();
            injector.apply((SelectPurchaseRequestDialogFragment) this);
        }
    }
}
