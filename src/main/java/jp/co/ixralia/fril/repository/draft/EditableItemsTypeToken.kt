/*
 * Gson type token for deserializing a collection of EditableItem.
 */
package jp.co.ixralia.fril.repository.draft

import com.google.gson.reflect.TypeToken
import jp.co.ixralia.fril.model.mutable.EditableItem

class EditableItemsTypeToken : TypeToken<Collection<EditableItem>>()
