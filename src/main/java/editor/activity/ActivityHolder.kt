package editor.activity

import android.app.Activity
import android.content.Intent

/** The intent an editor activity was started with; its extras are named by [ExtraKey]. */
abstract class ActivityHolder {
    abstract val intent: Intent

    enum class ExtraKey { SETTINGS_LIST }

    class EditorIntentArgs(override val intent: Intent) : ActivityHolder()

    /** The activity a permission request is made from. */
    class IntentDispatcher(val activity: Activity?)
}
