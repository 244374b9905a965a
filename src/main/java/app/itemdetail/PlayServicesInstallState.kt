/*
 * Two singleton states tell apart Play Services being already available from an install that has
 * just completed, and each overrides toString with a fixed label for logging.
 */
package app.itemdetail

/**
 * PlayServicesモジュールのインストール状態を表すクラス
 */
sealed interface PlayServicesInstallState {

    object PlayServicesAvailable : PlayServicesInstallState {
        override fun toString(): String = "PlayServicesModuleInstallCompleteState: Available"
    }

    object PlayServicesCompleted : PlayServicesInstallState {
        override fun toString(): String = "PlayServicesModuleInstallCompleteState: Completed"
    }
}
