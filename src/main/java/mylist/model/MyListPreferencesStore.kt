package mylist.model

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import app.datastore.SectionOrderSerializer

/**
 * The my-list section order store: one instance per process for its file, shared by the my-list
 * tab and its order setting dialog.
 */
object MyListPreferencesStore {
    @Volatile
    private var store: DataStore<MyListPreferences>? = null

    fun get(context: Context): DataStore<MyListPreferences> = store ?: synchronized(this) {
        store ?: DataStoreFactory.create(SectionOrderSerializer) {
            context.applicationContext.dataStoreFile("my_list_preferences.pb")
        }.also { store = it }
    }
}
