package settings

/**
 * The identity verification prompts still to show: the verification notice, its my-page notice,
 * and the ID-required dialog when listing. Each is switched off on its own once dismissed.
 */
data class DrawerSelection(
    val notifyVerification: Boolean,
    val notifyVerificationMyPage: Boolean,
    val notifyIdRequiredWithDialogListing: Boolean,
)
