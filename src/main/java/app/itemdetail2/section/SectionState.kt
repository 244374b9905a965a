package app.itemdetail2.section

/** State of the item detail screen's sections; the detail state holds one. */
class SectionState
