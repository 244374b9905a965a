/*
 * Stores the order of the sections, which falls back to SectionType.defaultOrder when no order is
 * given.
 */
package mylist.model

data class MyListPreferences(
    val sectionOrder: List<SectionType> = SectionType.defaultOrder
)
