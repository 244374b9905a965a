/*
 * Holds four composable lambda instances, each created once with a fixed key around one of the
 * icon or dropdown lambdas, so callers share the same objects.
 */
package app.listing2

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Cached composable lambda instances.
 */
internal object PreviewComposables {
    val iconContent = composableLambdaInstance(2127701247, false, PrimaryIconLambda)

    val iconContentSecondary = composableLambdaInstance(-209587576, false, SecondaryIconLambda)

    val dropdownItemTextContent = composableLambdaInstance(712259518, false, DropdownItemTextLambda)

    val dropdownItemIconContent = composableLambdaInstance(1404123303, false, DropdownItemIconLambda)
}
