package app.verification.handler

import app.binding.VerificationInputBinding

/**
 * The code field's keyboard-action target: the binding that made it, through which
 * SearchEditorActionListener reaches the bound view model.
 */
class EditorActionCallback(@JvmField val owner: VerificationInputBinding)
