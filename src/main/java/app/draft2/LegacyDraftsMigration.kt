/*
 * Moves drafts kept as a legacy JSON string in oldDrafts into the typed drafts list when DataStore
 * first reads LocalDrafts. shouldMigrate runs migrate only when that string is non-empty, and
 * migrate clears the string, so later reads skip the migration.
 */
package app.draft2

import androidx.datastore.core.DataMigration
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import jp.co.ixralia.fril.model.mutable.EditableItem

class LocalDraftsMigration : DataMigration<LocalDrafts> {
    override suspend fun shouldMigrate(currentData: LocalDrafts): Boolean {
        return currentData.oldDrafts.isNotEmpty()
    }

    override suspend fun migrate(currentData: LocalDrafts): LocalDrafts {
        val editableItems = GsonBuilder().create().fromJson<List<EditableItem>>(
            currentData.oldDrafts,
            object : TypeToken<List<EditableItem>>() {}.type
        )!!

        return currentData.copy(
            drafts = editableItems.map {
                EditableItemMapper.fromEditableItem(it)
            },
            oldDrafts = ""
        )
    }

    override suspend fun cleanUp() {
        // do nothing
    }
}
