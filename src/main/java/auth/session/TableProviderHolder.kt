/*
 * Holds one shared TableProvider, exposed to Java as a static field.
 */
package auth.session

public object TableProviderHolder {
    @JvmField
    public val instance: TableProvider = TableProvider()
}
