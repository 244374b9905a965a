package app.search.ui

import app.common2.MutableOrderedSet
import app.common2.toObservableList
import app.listing4.ItemColor
import app.listing4.ItemStatus

/** The condition sheet starts checked as the condition's item conditions. */
internal class InitialConditionSelection(private val state: SearchFilterStore) : () -> MutableOrderedSet<ItemStatus> {
    override fun invoke() = state.getItemConditions().toObservableList()
}

/** The brand sheet starts checked as the condition's brands. */
internal class InitialBrandSelection(private val state: SearchFilterStore) : () -> MutableOrderedSet<Int> {
    override fun invoke() = state.getBrandIds().toObservableList()
}

/** The colour sheet starts checked as the condition's colours. */
internal class InitialColorSelection(private val state: SearchFilterStore) : () -> MutableOrderedSet<ItemColor> {
    override fun invoke() = state.getColors().toObservableList()
}
