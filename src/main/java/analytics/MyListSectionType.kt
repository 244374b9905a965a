/*
 * Gives a section name its own type, usually stored as a bare String.
 */
package analytics

@JvmInline
public value class MyListSectionType(
    public val name: String,
)
