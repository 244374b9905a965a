package ly.img.android.pesdk.backend.model.state.manager

/**
 * A state of the running editor that is not part of its settings: it is made by the state
 * handler and is not parceled with the settings list.
 */
abstract class ImglyState : StateObservable<Nothing>()
