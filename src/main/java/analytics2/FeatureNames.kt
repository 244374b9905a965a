/*
 * Holds a fixed array of five feature name strings.
 */
package analytics2

internal object FeatureNames {
    val FEATURE_NAMES = arrayOf("push", "inappmessaging", "geo", "pitari", "id")
}
