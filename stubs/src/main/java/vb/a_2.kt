// Stand-in for the KARTE SDK's opt-out service (the SDK is not served on Maven Central): it holds
// the configuration and repository that the setup gives it.
package vb

class a_2(val config: sb.a_2, val repository: wb.a_2)
