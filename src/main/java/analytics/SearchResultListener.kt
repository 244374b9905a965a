/*
 * Callback interface that receives a TrackingParameters object through onResult.
 */
package analytics

interface SearchResultListener {
    fun onResult(params: TrackingParameters)
}
