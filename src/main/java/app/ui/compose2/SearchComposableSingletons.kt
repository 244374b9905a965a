/*
 * Holds one O0.a_2 wrapper per search lambda object, each built from its own fixed integer, false
 * and the lambda itself. Kotlin initializes the object once, so every caller shares the same
 * wrappers. @JvmField exposes each one as a static field.
 */
package app.ui.compose2

object SearchComposableSingletons {
    @JvmField
    val iconLambda = O0.a_2(
        -1566459604,
        false,
        SearchIconLambda,
    )

    @JvmField
    val headerLambda = O0.a_2(
        -1314198373,
        false,
        SearchHeaderItemLambda,
    )

    @JvmField
    val spacerLambda = O0.a_2(
        -1624206012,
        false,
        SearchSpacerItemLambda,
    )

    @JvmField
    val emptyLambda = O0.a_2(
        1066757411,
        false,
        SearchEmptyItemLambda,
    )

    @JvmField
    val clearIconLambda = O0.a_2(
        1777148099,
        false,
        SearchClearIconLambda,
    )

    @JvmField
    val textButtonLambda = O0.a_2(
        -1072724905,
        false,
        SearchTextButtonLambda,
    )

    @JvmField
    val clearButtonLambda = O0.a_2(
        -1995892331,
        false,
        SearchClearButtonLambda,
    )

    @JvmField
    val textLambda = O0.a_2(
        1306896273,
        false,
        SearchTextLambda,
    )

    @JvmField
    val descriptionLambda = O0.a_2(
        -1710632829,
        false,
        SearchDescriptionLambda,
    )

    @JvmField
    val supportingTextLambda = O0.a_2(
        -847129798,
        false,
        SearchSupportingTextLambda,
    )

    @JvmField
    val itemDescriptionLambda = O0.a_2(
        97449375,
        false,
        SearchDescriptionTextLambda,
    )
}
