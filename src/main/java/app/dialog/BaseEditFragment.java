/*
 * Hilt setup for the VelneRioDialog popup, built on R.layout.fragment_campaign_popup.
 * generatedComponent creates one FragmentComponentManager on demand. ensureContext builds the
 * wrapped context that getContext and the layout inflater then share. Both onAttach overloads cast
 * the component to ActivityInjector and pass this object as a VelneRioDialog, so the concrete
 * class must be VelneRioDialog.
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

/**
 * Dependency base class for VelneRioDialog, which wraps the context and injects fields
 * exactly once when the fragment is attached.
 */
public abstract class BaseEditFragment extends DialogFragment implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked read in generatedComponent sees either null or a fully constructed
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentCache;
    public final Object componentLock = new Object();

    public FragmentContextWrapper contextWrapper;
    /**
     * Copied from the Hilt flag on first wrap. If it is true, getContext returns the wrapper even
     * when the base fragment has no context.
     */
    public boolean contextReady;
    public boolean injected = false;

    public BaseEditFragment() {
        // Passing the layout id lets DialogFragment's default onCreateView inflate
        // fragment_campaign_popup.
        super(R.layout.fragment_campaign_popup);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * managers.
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
        // Before any attach, contextReady is still false, so this path yields null rather than
        // building a wrapper over a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned rather than changed, so only this fragment's views get the
        // Hilt-aware context.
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

        // A wrapper already built for one activity must not be reused with another; re-attaching
        // to a new activity fails here.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ActivityInjector injector = (ActivityInjector) generatedComponent();
            injector.inject((VelneRioDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The androidx base onAttach(Context) already routed through onAttach(Activity), so this
        // flag is normally set by now and injection is not repeated.
        if (!injected) {
            injected = true;
            ActivityInjector injector = (ActivityInjector) generatedComponent();
            injector.inject((VelneRioDialog) this);
        }
    }
}
