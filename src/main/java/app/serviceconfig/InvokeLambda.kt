/*
 * Exposes the owner's provider as a suspending invoke that returns its result.
 */
package app.serviceconfig

import Zg.J_2

class InvokeLambda(val owner:ServiceConfigProvider<Any>) {
    suspend operator fun J_2.invoke():Any? = owner.provider.invoke()
}
