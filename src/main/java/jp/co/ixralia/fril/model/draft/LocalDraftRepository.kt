/*
 * Holds only a nested exception type, created with no message or cause.
 */
package jp.co.ixralia.fril.model.draft

interface LocalDraftRepository {
    class MaxDraftException : Exception()
}
