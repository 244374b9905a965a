package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.utils.ThreadUtils

/**
 * This class is used to import some information on the current loaded image.
 *
 * @param name Name of the task.
 */
internal class LoadSourceInfoTask(name: String, val state: LoadState) : ThreadUtils.NamedTask(name) {
  /**
   * Calculate some information on the current loaded image.
   */
  override fun run() {
    // The notification is sent after loading, so listeners see the updated source info.
    state.loadSourceInfo()
    state.dispatchEvent("LoadState.SOURCE_INFO", false)
  }
}
