/*
 * Wires the connection screen by hand. mapBindings supplies the two buttons, and each click finds
 * its host through the context chain at that moment. Every viewModel assignment re-runs
 * executeBindings, which only sets the sign-up button's visibility.
 */
package databinding

import android.content.ContextWrapper
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.RakutenIdConnectionCallbacks
import jp.co.ixralia.fril.ui.auth.rakuten.RakutenIdConnectionViewModel

/**
 * Binds activity_rakuten_id_connection: the connect button (binding_1) asks the host screen for the
 * authentication, the sign-up button (binding_2), shown when the view model offers the registration
 * form, for the sign-up; the host is the screen's [RakutenIdConnectionCallbacks].
 */
class RakutenIdConnectionBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ViewDataBinding(component, root, 0) {

    /**
     * Three slots are mapped; slots 1 and 2 must be the buttons, or the casts below fail.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null))

    val connectButton = bindings[1] as Button
    val signUpButton = bindings[2] as Button

    var viewModel: RakutenIdConnectionViewModel? = null
        set(value) {
            field = value
            executeBindings()
        }

    init {
        setRootTag(root)
        connectButton.setOnClickListener { host()?.requestAuthentication() }
        signUpButton.setOnClickListener { host()?.onSignUpRequested() }
        // Runs once before any model is set, so the sign-up button starts hidden.
        executeBindings()
    }

    private fun host(): RakutenIdConnectionCallbacks? {
        var context = root.context
        // Unwraps ContextWrapper layers until one implements the callbacks; if none does, the
        // click does nothing.
        while (context !is RakutenIdConnectionCallbacks && context is ContextWrapper) context = context.baseContext
        return context as? RakutenIdConnectionCallbacks
    }

    override fun executeBindings() {
        signUpButton.visibility = if (viewModel?.useRegistrationForm == true) View.VISIBLE else View.GONE
    }

    /**
     * Bindings are applied at once on each change, so none are ever pending.
     */
    override fun hasPendingBindings() = false

    override fun invalidateAll() = executeBindings()

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
