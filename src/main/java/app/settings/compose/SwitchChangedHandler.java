/*
 * Handles a notification switch toggle for one saved search condition. When the new value differs
 * from the stored one, it replaces that list entry with an updated copy and launches an
 * UpdateItemTask in the view model scope; otherwise it does nothing.
 */
package app.settings.compose;

import java.util.List;

import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class SwitchChangedHandler implements Function3 {
    public final /* synthetic */ SearchConditionViewModel state;

    public /* synthetic */ SwitchChangedHandler(SearchConditionViewModel state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object id, Object index, Object enabled) {
        long longValue = ((Long) id).longValue();
        int intValue = ((Integer) index).intValue();
        boolean booleanValue = ((Boolean) enabled).booleanValue();
        SearchConditionViewModel searchConditionViewModel = this.state;
        SavedSearchNotificationUiState value = searchConditionViewModel.state;
        // Equal values end here, so repeated events carrying the same state start no coroutine;
        // the index must lie within conditions, or get throws.
        if (value.conditions.get(intValue).isNotification != booleanValue) {
            List<SavedSearchConditionNotificationSettings> list = value.conditions;
            // The entry is replaced before the coroutine starts, so the list already holds the new
            // flag while the task runs.
            list.set(intValue, SavedSearchConditionNotificationSettings.copy$default(list.get(intValue), booleanValue, null, 23));
            // The task is tied to the view model scope, so it is cancelled along with the view
            // model; it receives the condition id, the new value (passed twice) and the index.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(searchConditionViewModel), null, null, new UpdateItemTask(searchConditionViewModel, longValue, booleanValue, intValue, booleanValue, null), 3);
        }
        return Unit.INSTANCE;
    }
}
