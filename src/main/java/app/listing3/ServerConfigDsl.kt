/*
 * Only holds a route settings server config builder in a public field.
 */
package app.listing3

class ServerConfigDsl(
  @JvmField val builder: RouteSettings.ServerConfigBuilder
)
