package analytics

/** The name under which the my-list tab names its sections ([MyListSectionType]). */
typealias ListSectionType = MyListSectionType
