/*
 * Binds the balance screen layout to a BalanceViewModel. Each LiveData the view model exposes is
 * observed under its own field slot, and a change sets a dirty bit that executeBindings later
 * turns into a text or a visibility, either on this layout's views or on the included layouts.
 * Dirty state lives in mDirtyFlags, guarded by synchronizing on this. setModel, onFieldChange and
 * invalidateAll only set bits and request a rebind, while executeBindings takes and clears them.
 * After updating its own views, executeBindings hands the model to seven of the included bindings
 * and then runs every included binding, so the whole tree binds in one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import balance.ui.BalanceViewModel;
import app.sell.adapter.BannerItemAdapter;
import callback.RefreshCallback;
import jp.co.ixralia.fril.view.BoundedLinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.co.ixralia.fril.R;

public final class BalanceSectionBinding extends MainScreenBinding {

    /**
     * Describes the layouts included in this one, sized for the 18 binding slots the mapper fills.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Maps view ids that carry no binding tag to their slot, so mapBindings can still place those
     * views in the bindings array.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Created once in the constructor and attached to the refresh layout only on a full refresh,
     * when bit 19 is set.
     */
    public final RefreshCallback refreshListener;
    public final LinearLayout balanceLayout;
    public final BoundedLinearLayout errorLayout;
    public final FrameLayout couponFrame;
    public final TextView pointText;
    /**
     * Bits 0 to 17 mark a changed LiveData under the local field id of the same number, bit 18
     * marks a new model and bit 19 a full refresh. During construction it is briefly all ones,
     * until invalidateAll resets it.
     */
    public long mDirtyFlags;

    static {
        // The included layouts fill binding slots 7 to 16 inside the view at slot 3.
        INCLUDES.setIncludes(3, new String[]{"layout_balance_rakuma_balance", "layout_balance_rid_connected_rakuten_cash", "layout_balance_rid_unconnected_rakuten_cash", "layout_balance_rid_connected_rakuten_point", "layout_balance_rid_unconnected_rakuten_point", "layout_balance_rakuma_point", "layout_balance_cp", "layout_balance_coupon", "layout_balance_cooperation", "layout_balance_help"}, new int[]{7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, new int[]{R.layout.layout_balance_rakuma_balance, R.layout.layout_balance_rid_connected_rakuten_cash, R.layout.layout_balance_rid_unconnected_rakuten_cash, R.layout.layout_balance_rid_connected_rakuten_point, R.layout.layout_balance_rid_unconnected_rakuten_point, R.layout.layout_balance_rakuma_point, R.layout.layout_balance_cp, R.layout.layout_balance_coupon, R.layout.layout_balance_cooperation, R.layout.layout_balance_help});
        // The view with this resource id lands in slot 17, the last of the 18 slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362606, 17);
    }


    /**
     * mapBindings walks the inflated tree once and returns the 18-slot array that the private
     * constructor unpacks.
     */
    public BalanceSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    private BalanceSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the superclass the included bindings from slots 7 to 16, together with the
        // ComposeView at slot 4 and the SwipeRefreshLayout at slot 0.
        super(bindingComponent, root, (CardTripleBinding) bindings[15], (CardItemBinding) bindings[14], (RecyclerBaseBinding) bindings[13], (ComposeView) bindings[4], (ContentBinding) bindings[16], (CardActionBinding) bindings[7], (MaterialButtonBindingBase) bindings[12], (ItemCardBinding2) bindings[8], (ItemActionCardBaseBinding) bindings[10], (ViewBaseBinding) bindings[9], (CardBindingBase) bindings[11], (SwipeRefreshLayout) bindings[0]);
        // All bits are set while the views are wired up; invalidateAll at the end replaces this
        // with the single full-refresh bit.
        mDirtyFlags = -1;
        if (detailPanel != null) {
            // Registering each included binding as contained routes the rebinds it requests
            // through this binding. Each call is guarded against a null slot.
            setContainedBinding(detailPanel);
        }
        if (searchPanel != null) {
            setContainedBinding(searchPanel);
        }
        if (bannerPanel != null) {
            setContainedBinding(bannerPanel);
        }
        // Clearing a tag removes the binding marker that mapBindings located the view by.
        composeView.setTag(null);
        if (statusPanel != null) {
            setContainedBinding(statusPanel);
        }
        if (emptyPanel != null) {
            setContainedBinding(emptyPanel);
        }
        if (listPanel != null) {
            setContainedBinding(listPanel);
        }
        if (footerPanel != null) {
            setContainedBinding(footerPanel);
        }
        if (contentPanel != null) {
            setContainedBinding(contentPanel);
        }
        if (headerPanel != null) {
            setContainedBinding(headerPanel);
        }
        if (actionsPanel != null) {
            setContainedBinding(actionsPanel);
        }
        balanceLayout = (LinearLayout) bindings[1];
        balanceLayout.setTag(null);
        pointText = (TextView) bindings[2];
        pointText.setTag(null);
        ((BoundedLinearLayout) bindings[3]).setTag(null);
        couponFrame = (FrameLayout) bindings[5];
        couponFrame.setTag(null);
        errorLayout = (BoundedLinearLayout) bindings[6];
        errorLayout.setTag(null);
        refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Created after the views exist. refreshLayout receives it in the first executeBindings
        // because the invalidateAll call below sets bit 19.
        refreshListener = new RefreshCallback(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 19 is set, but every mask in executeBindings includes it, so the next pass
            // recomputes and reapplies every value. The included bindings are also invalidated
            // before a single rebind is requested.
            mDirtyFlags = 0x80000L;
        }
        emptyPanel.invalidateAll();
        footerPanel.invalidateAll();
        headerPanel.invalidateAll();
        contentPanel.invalidateAll();
        actionsPanel.invalidateAll();
        listPanel.invalidateAll();
        bannerPanel.invalidateAll();
        searchPanel.invalidateAll();
        detailPanel.invalidateAll();
        statusPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's own bits first under the lock, then each included binding in turn.
        // Pending work in any one of them makes the whole tree pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyPanel.hasPendingBindings()) {
            return true;
        }
        if (footerPanel.hasPendingBindings()) {
            return true;
        }
        if (headerPanel.hasPendingBindings()) {
            return true;
        }
        if (contentPanel.hasPendingBindings()) {
            return true;
        }
        if (actionsPanel.hasPendingBindings()) {
            return true;
        }
        if (listPanel.hasPendingBindings()) {
            return true;
        }
        if (bannerPanel.hasPendingBindings()) {
            return true;
        }
        if (searchPanel.hasPendingBindings()) {
            return true;
        }
        if (detailPanel.hasPendingBindings()) {
            return true;
        }
        if (statusPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that LiveData in the included layouts is observed with the same
        // lifecycle as this layout's own.
        super.setLifecycleOwner(lifecycleOwner);
        emptyPanel.setLifecycleOwner(lifecycleOwner);
        footerPanel.setLifecycleOwner(lifecycleOwner);
        headerPanel.setLifecycleOwner(lifecycleOwner);
        contentPanel.setLifecycleOwner(lifecycleOwner);
        actionsPanel.setLifecycleOwner(lifecycleOwner);
        listPanel.setLifecycleOwner(lifecycleOwner);
        bannerPanel.setLifecycleOwner(lifecycleOwner);
        searchPanel.setLifecycleOwner(lifecycleOwner);
        detailPanel.setLifecycleOwner(lifecycleOwner);
        statusPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field marks its own dirty bit when its whole value changes.
        switch (localFieldId) {
            // Worked case: a change under local field id 13, the connected flag registered in
            // executeBindings, sets 0x2000, which the 0xc2000 mask then picks up. A fieldId other
            // than 0 is ignored and returns false.
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            case 17:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            // Local field ids above 17 are not handled by this binding.
            default:
                return false;
        }
    }

    @Override
    public final void setModel(BalanceViewModel Model) {
        // Stores the view model in the superclass field that executeBindings reads.
        this.model = Model;
        synchronized (this) {
            // Bit 18 is part of every data mask, so a new model rebinds every value and
            // re-registers each LiveData against that model.
            mDirtyFlags |= 0x40000L;
        }
        // Property id 7 is the same id that setVariable accepts for the model.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // views are being updated sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from a single model reference.
        BalanceViewModel viewModel = this.model;
        boolean viewModelIsFirstLoad;
        int viewModelHasLoadErrorVisibility;
        int viewModelShowErrorMessageVisibility;
        int viewModelHasConnectedRidVisibility;
        int viewModelNoConnectedRidVisibility;
        String viewModelBalanceText;
        int viewModelHasLoadedVisibility;
        int viewModelIsLoadingVisibility;
        int viewModelBannerItemsVisibility;
        // 0xf24c5 is the union of bits 0, 2, 6, 7, 10, 13 and 16 to 19. When none of them is set,
        // the else branch below fills placeholders that no later step applies.
        if ((dirtyFlags & 0xf24c5L) != 0) {
            // Each section below tests its own LiveData bit plus 0xc0000 (a new model or a full
            // refresh). Here bit 0 is the banner list.
            long bannerItemsFlags = dirtyFlags & 0xc0001L;
            if (bannerItemsFlags != 0) {
                androidx.lifecycle.LiveData<List<BannerItemAdapter.AdapterItem>> viewModelBannerItems;
                if (viewModel != null) {
                    viewModelBannerItems = viewModel.getBannerItems();
                } else {
                    viewModelBannerItems = null;
                }
                // Registering slot 0 observes this LiveData, or drops the observation when it is
                // null, so a later change arrives in onFieldChange as local field 0.
                updateLiveDataRegistration(0, viewModelBannerItems);
                List<BannerItemAdapter.AdapterItem> viewModelBannerItemsValue;
                if (viewModelBannerItems != null) {
                    viewModelBannerItemsValue = viewModelBannerItems.getValue();
                } else {
                    viewModelBannerItemsValue = null;
                }
                // A null model, a null LiveData or a null list all count as zero items. For
                // example, three banner items give true and show the footer panel, while an empty
                // list hides it.
                boolean hasBannerItems = (viewModelBannerItemsValue != null ? viewModelBannerItemsValue.size() : 0) > 0;
                if (bannerItemsFlags != 0) {
                    dirtyFlags |= hasBannerItems ? 2097152L : 1048576L;
                }
                if (!hasBannerItems) {
                    viewModelBannerItemsVisibility = View.GONE;
                } else {
                    viewModelBannerItemsVisibility = View.VISIBLE;
                }
            } else {
                // Placeholder only: the banner visibility is applied under the same mask, which
                // was zero here.
                viewModelBannerItemsVisibility = 0;
            }
            long hasLoadedFlags = dirtyFlags & 0xc0004L;
            if (hasLoadedFlags != 0) {
                androidx.lifecycle.LiveData<Boolean> viewModelHasLoaded;
                if (viewModel != null) {
                    viewModelHasLoaded = viewModel.getHasLoaded();
                } else {
                    viewModelHasLoaded = null;
                }
                updateLiveDataRegistration(2, viewModelHasLoaded);
                // safeUnbox turns a missing value into false, so without a model the balance
                // layout is hidden.
                boolean hasLoaded = ViewDataBinding.safeUnbox(viewModelHasLoaded != null ? viewModelHasLoaded.getValue() : null);
                if (hasLoadedFlags != 0) {
                    dirtyFlags |= hasLoaded ? 8589934592L : 4294967296L;
                }
                if (!hasLoaded) {
                    viewModelHasLoadedVisibility = View.GONE;
                } else {
                    viewModelHasLoadedVisibility = View.VISIBLE;
                }
            } else {
                viewModelHasLoadedVisibility = 0;
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                androidx.lifecycle.LiveData<Boolean> viewModelIsFirstLoadData;
                if (viewModel != null) {
                    viewModelIsFirstLoadData = viewModel.isFirstLoad();
                } else {
                    viewModelIsFirstLoadData = null;
                }
                // The first-load flag is not turned into a visibility; it drives the refresh
                // spinner directly.
                updateLiveDataRegistration(6, viewModelIsFirstLoadData);
                viewModelIsFirstLoad = ViewDataBinding.safeUnbox(viewModelIsFirstLoadData != null ? viewModelIsFirstLoadData.getValue() : null);
            } else {
                viewModelIsFirstLoad = false;
            }
            long hasLoadErrorFlags = dirtyFlags & 0xc0080L;
            if (hasLoadErrorFlags != 0) {
                androidx.lifecycle.LiveData<Boolean> viewModelHasLoadError;
                if (viewModel != null) {
                    viewModelHasLoadError = viewModel.getHasLoadError();
                } else {
                    viewModelHasLoadError = null;
                }
                updateLiveDataRegistration(7, viewModelHasLoadError);
                boolean hasLoadError = ViewDataBinding.safeUnbox(viewModelHasLoadError != null ? viewModelHasLoadError.getValue() : null);
                if (hasLoadErrorFlags != 0) {
                    dirtyFlags |= hasLoadError ? 8388608L : 4194304L;
                }
                if (!hasLoadError) {
                    viewModelHasLoadErrorVisibility = View.GONE;
                } else {
                    viewModelHasLoadErrorVisibility = View.VISIBLE;
                }
            } else {
                viewModelHasLoadErrorVisibility = 0;
            }
            long showErrorMessageFlags = dirtyFlags & 0xc0400L;
            if (showErrorMessageFlags != 0) {
                androidx.lifecycle.LiveData<Boolean> viewModelShowErrorMessage;
                if (viewModel != null) {
                    // The banner-message flag decides whether the ComposeView is shown.
                    viewModelShowErrorMessage = viewModel.getHasBannerMessage();
                } else {
                    viewModelShowErrorMessage = null;
                }
                updateLiveDataRegistration(10, viewModelShowErrorMessage);
                boolean showErrorMessage = ViewDataBinding.safeUnbox(viewModelShowErrorMessage != null ? viewModelShowErrorMessage.getValue() : null);
                if (showErrorMessageFlags != 0) {
                    dirtyFlags |= showErrorMessage ? 536870912L : 268435456L;
                }
                if (!showErrorMessage) {
                    viewModelShowErrorMessageVisibility = View.GONE;
                } else {
                    viewModelShowErrorMessageVisibility = View.VISIBLE;
                }
            } else {
                viewModelShowErrorMessageVisibility = 0;
            }
            long hasConnectedRidFlags = dirtyFlags & 0xc2000L;
            if (hasConnectedRidFlags != 0) {
                androidx.lifecycle.LiveData<Boolean> viewModelHasConnectedRid;
                if (viewModel != null) {
                    // The connected-state flag is registered in slot 13 and sets bit 13 when it
                    // changes.
                    viewModelHasConnectedRid = viewModel.getHasTorreLio();
                } else {
                    viewModelHasConnectedRid = null;
                }
                updateLiveDataRegistration(13, viewModelHasConnectedRid);
                boolean hasConnectedRid = ViewDataBinding.safeUnbox(viewModelHasConnectedRid != null ? viewModelHasConnectedRid.getValue() : null);
                if (hasConnectedRidFlags != 0) {
                    dirtyFlags |= hasConnectedRid ? 167772160L : 83886080L;
                }
                // One flag drives two opposite visibilities: connected shows the connected Rakuten
                // cash and point cards, otherwise the unconnected ones.
                if (hasConnectedRid) {
                    viewModelHasConnectedRidVisibility = View.VISIBLE;
                } else {
                    viewModelHasConnectedRidVisibility = View.GONE;
                }
                if (hasConnectedRid) {
                    viewModelNoConnectedRidVisibility = View.GONE;
                } else {
                    viewModelNoConnectedRidVisibility = View.VISIBLE;
                }
            } else {
                viewModelHasConnectedRidVisibility = 0;
                viewModelNoConnectedRidVisibility = 0;
            }
            // Balance text uses bit 16. A null model leaves the text null, and that null is passed
            // to pointText.
            if ((dirtyFlags & 0xd0000L) != 0) {
                androidx.lifecycle.LiveData<String> viewModelBalanceTextData;
                if (viewModel != null) {
                    viewModelBalanceTextData = viewModel.getBalanceText();
                } else {
                    viewModelBalanceTextData = null;
                }
                updateLiveDataRegistration(16, viewModelBalanceTextData);
                if (viewModelBalanceTextData != null) {
                    viewModelBalanceText = viewModelBalanceTextData.getValue();
                } else {
                    viewModelBalanceText = null;
                }
            } else {
                viewModelBalanceText = null;
            }
            // The loading flag in bit 17 shows the coupon frame only while it is true.
            long isLoadingFlags = dirtyFlags & 0xe0000L;
            if (isLoadingFlags != 0) {
                androidx.lifecycle.LiveData<Boolean> viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }
                updateLiveDataRegistration(17, viewModelIsLoading);
                boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if (isLoadingFlags != 0) {
                    dirtyFlags |= isLoading ? 2147483648L : 1073741824L;
                }
                viewModelIsLoadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            } else {
                viewModelIsLoadingVisibility = 0;
            }
        } else {
            // Nothing relevant is dirty, so these values exist only for definite assignment. Every
            // apply step below is guarded by a mask that is zero in this case.
            viewModelBalanceText = null;
            viewModelHasLoadedVisibility = 0;
            viewModelIsLoadingVisibility = 0;
            viewModelBannerItemsVisibility = 0;
            viewModelIsFirstLoad = false;
            viewModelHasLoadErrorVisibility = 0;
            viewModelShowErrorMessageVisibility = 0;
            viewModelHasConnectedRidVisibility = 0;
            viewModelNoConnectedRidVisibility = 0;
        }
        // On a new model or a full refresh, seven of the included bindings receive the model, so
        // they bind against it when executeBindingsOn runs below.
        if ((dirtyFlags & 0xc0000L) != 0) {
            detailPanel.setModel(viewModel);
            searchPanel.setViewModel(viewModel);
            statusPanel.setViewModel(viewModel);
            headerPanel.setDetailModel(viewModel);
            listPanel.setViewModel(viewModel);
            actionsPanel.setModel(viewModel);
            contentPanel.setDetailModel(viewModel);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            // Each apply step repeats its section's mask, so a view changes only when its own
            // LiveData, the model or a full refresh made it dirty.
            footerPanel.getRoot().setVisibility(viewModelBannerItemsVisibility);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            composeView.setVisibility(viewModelShowErrorMessageVisibility);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            searchPanel.getRoot().setVisibility(viewModelHasConnectedRidVisibility);
            statusPanel.getRoot().setVisibility(viewModelHasConnectedRidVisibility);
            bannerPanel.getRoot().setVisibility(viewModelNoConnectedRidVisibility);
            emptyPanel.getRoot().setVisibility(viewModelNoConnectedRidVisibility);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            balanceLayout.setVisibility(viewModelHasLoadedVisibility);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            TextViewBindingAdapter.setText(pointText, viewModelBalanceText);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            this.couponFrame.setVisibility(viewModelIsLoadingVisibility);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            errorLayout.setVisibility(viewModelHasLoadErrorVisibility);
        }
        // Bit 19 alone: the listener is attached on a full refresh, not on every model change.
        if ((dirtyFlags & 0x80000L) != 0) {
            refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            // The refreshing spinner follows the first-load flag, which is false when there is no
            // model.
            refreshLayout.setRefreshing(viewModelIsFirstLoad);
        }
        // Included bindings run last, after they have been given the model above, so their views
        // reflect it in this same pass.
        executeBindingsOn(emptyPanel);
        executeBindingsOn(footerPanel);
        executeBindingsOn(headerPanel);
        executeBindingsOn(contentPanel);
        executeBindingsOn(actionsPanel);
        executeBindingsOn(listPanel);
        executeBindingsOn(bannerPanel);
        executeBindingsOn(searchPanel);
        executeBindingsOn(detailPanel);
        executeBindingsOn(statusPanel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 7, the model, is accepted. Any other id returns false to tell the
        // caller it is unknown here.
        if (variableId == 7) {
            setModel((BalanceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
