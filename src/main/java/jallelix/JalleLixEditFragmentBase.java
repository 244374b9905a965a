/*
 * Gives JalleLixEditFragment its Hilt setup: a lazily built component, a wrapped context, and
 * one-time injection on attach. Each onAttach overload calls initContextIfNeeded, then, guarded by
 * the injected flag, casts the component to JalleLixEditInjector and injects this fragment, which
 * must therefore be a JalleLixEditFragment. getContext and onGetLayoutInflater hand out the
 * wrapped context.
 */
package jallelix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import jp.co.ixralia.fril.fragment.setting.JalleLixEditFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class JalleLixEditFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInjected;
    /**
     * Volatile so a manager published by one thread inside the lock is seen fully built by others
     * reading it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked: the lock is only taken while no manager exists, and the second null
        // check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach the platform context is null and, unless the fix flag was recorded, null
        // is returned instead of building a wrapper around nothing.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextIfNeeded();
        return contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        // Both overloads may run during one attach, so this flag keeps injection to a single call.
        if (!injected) {
            injected = true;
            ((JalleLixEditInjector) generatedComponent()).injectFragment((JalleLixEditFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the Hilt wrapper so views inflated by this fragment see the
        // same wrapped context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity, since the existing wrapper is tied to
        // the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        if (!injected) {
            injected = true;
            ((JalleLixEditInjector) generatedComponent()).injectFragment((JalleLixEditFragment) this);
        }
    }
}
