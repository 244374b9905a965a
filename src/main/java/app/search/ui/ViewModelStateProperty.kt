package app.search.ui

import model.StateValue

/**
 * FlagState が保持する状態の値を読み書きするプロパティ。
 */
var FlagState.viewModelState: StateValue
    get() = state.value
    set(value) { state.value = value }
