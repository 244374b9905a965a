/*
 * Turns input reflection back on when the field gains focus; losing focus changes nothing.
 */
package jp.co.ixralia.fril.ui.search

internal class SearchFlagToggler(private val receiver: SearchViewModel) : (Boolean) -> Unit {
  override fun invoke(isFocused: Boolean) {
    // 入力内容の反映を再開する
    if (isFocused) {
      receiver.suppressSearch = false
    }
  }
}
