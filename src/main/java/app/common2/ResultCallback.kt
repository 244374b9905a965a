package app.common2

import app.webview.di.ItemBaseBinding

/**
 * Receives a single finished result as an ItemBaseBinding.
 */
interface ResultCallback {
  fun onResult(result: ItemBaseBinding)
}
