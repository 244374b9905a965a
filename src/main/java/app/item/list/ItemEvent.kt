/*
 * Screen events; ItemIdEvent carries the id of a clicked item.
 */
package app.item.list

interface ItemEvent {
    class ItemIdEvent(val id: Long) : ItemEvent
}
