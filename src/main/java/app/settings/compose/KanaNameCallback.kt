package app.settings.compose

// Reports text entered in the kana last-name field
class KanaNameCallback(
    val onKanaSelected: (InputType, String) -> Unit
) : (String) -> Unit {
    /**
     * The text is always reported as KanaLastName, whichever field supplied it.
     */
    override fun invoke(katakanaReading: String) {
        onKanaSelected(InputType.KanaLastName, katakanaReading)
    }
}
