/*
 * Reports whether the item bound at construction is the one currently being dragged in a
 * ReorderState.
 */
package app.ui.dialog;

import app.ui.ReorderState;

import mylist.model.SectionType;

import kotlin.jvm.functions.Function0;

public final class SelectionChecker implements Function0<Boolean> {
    public final ReorderState stateHolder;
    public final SectionType selectedItem;

    public SelectionChecker(ReorderState stateHolder, SectionType selectedItem) {
        this.stateHolder = stateHolder;
        this.selectedItem = selectedItem;
    }

    @Override
    public final Boolean invoke() {
        // Identity check: true only when the dragging key is this exact SectionType reference.
        return (stateHolder.getDraggingKey$fril().getValue() == selectedItem);
    }
}
