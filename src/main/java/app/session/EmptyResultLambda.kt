package app.session

import mylist.model.MyListPreferences

// Replaces the current preferences with an empty instance
private val EmptyResultLambda: suspend (MyListPreferences) -> MyListPreferences = { MyListPreferences() }
