/*
 * Reads stored drafts as one JSON string from the local data source and turns them into
 * EditableItem objects with a default Gson instance.
 */
package jp.co.ixralia.fril.repository.draft

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import datasource.DraftLocalDataSource
import jp.co.ixralia.fril.model.mutable.EditableItem
import java.io.StringReader

suspend fun loadDrafts(localDataSource: DraftLocalDataSource): List<EditableItem> {
    val gson = GsonBuilder()
        .create()

    val json = localDataSource.loadDraftsJson()

    // Captures the generic element type at runtime so Gson builds EditableItem objects, not
    // untyped maps.
    val editableItems = object : TypeToken<Collection<EditableItem>>() {}.type

    // No stored drafts or unparsable content yields an empty list
    return json
        ?.let { gson.fromJson<List<EditableItem>>(StringReader(it), editableItems) }
        ?: emptyList()
}
