/*
 * Parcelable contract for getting the editor type, state observables by Kotlin class, and settings
 * by Java class.
 */
package app.editor.state

import android.os.Parcelable
import kotlin.reflect.KClass
import ly.img.android.EditorType
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateObservable

interface StateHolder : Parcelable {
    fun getEditorType(): EditorType
    fun <StateClass : StateObservable<*>> getState(stateClass: KClass<StateClass>): StateClass
    fun <StateClass : Settings> getSettings(stateClass: Class<StateClass>): StateClass
}
