/*
 * One-time injection for the saved search condition list activity, triggered when its context
 * becomes available. Setting the owner's injected flag first makes every later callback return
 * early without touching the component.
 */
package mylist;

import android.content.Context;

import jp.co.ixralia.fril.ui.mylist.SavedSearchConditionListActivity;

public final class SavedSearchConditionListListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final SavedSearchConditionListActivityBase owner;

    public SavedSearchConditionListListener(SavedSearchConditionListActivityBase savedSearchConditionListActivityBase) {
        this.owner = savedSearchConditionListActivityBase;
    }

    @Override // contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        SavedSearchConditionListActivityBase savedSearchConditionListActivityBase = this.owner;
        if (savedSearchConditionListActivityBase.injected) {
            return;
        }
        savedSearchConditionListActivityBase.injected = true;
        // The component is cast to the entry point, and the owner is cast to the concrete
        // activity; either cast throws on a mismatch.
        SavedSearchConditionListEntryPoint entryPoint = (SavedSearchConditionListEntryPoint) savedSearchConditionListActivityBase.generatedComponent();
        SavedSearchConditionListActivity activity = (SavedSearchConditionListActivity) savedSearchConditionListActivityBase;
        // getClass dereferences the entry point, so a null component fails here.
        entryPoint.getClass();
    }
}
