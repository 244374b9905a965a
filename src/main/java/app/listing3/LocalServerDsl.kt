/*
 * Only holds a local server builder in a public field.
 */
package app.listing3

class LocalServerDsl(
  @JvmField val builder: LocalServerConfig.LocalServerBuilder
)
