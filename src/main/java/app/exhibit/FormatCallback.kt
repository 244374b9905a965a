package app.exhibit

/** Gives the display name of a category feature from its field id (ItemAttributeFormatter). */
typealias FormatCallback = (fieldId: Int) -> String
