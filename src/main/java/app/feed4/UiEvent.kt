package app.feed4

import app.messaging.UiString
import app.search.SearchCondition
import mylist.model.SectionType

/**
 * One-off events sent to the UI, each carrying a single value.
 */
internal sealed interface UiEvent {
    class MessageEvent(val message: UiString) : UiEvent
    class IndexEvent(val index: Int) : UiEvent
    class IdEvent(val id: Long) : UiEvent
    class ConditionEvent(val condition: SearchCondition) : UiEvent
    class SectionEvent(val section: SectionType) : UiEvent
}
