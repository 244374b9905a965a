package app.listing2

/**
 * What the listing form was opened for: a new item (signed in or as a guest), an edit of a listed
 * item, or an edit of a local or remote draft. Kept in the saved state under the "mode" key.
 */
enum class ListingActionType {
    AddItem,
    AddItemGuest,
    EditItem,
    EditLocalDraft,
    EditRemoteDraft,
}
