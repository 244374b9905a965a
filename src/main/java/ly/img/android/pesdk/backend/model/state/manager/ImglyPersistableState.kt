package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable

/**
 * A state of the running editor that is not part of its settings but is parceled with the editor,
 * so that it survives the activity being recreated (the history, for one).
 */
abstract class ImglyPersistableState : StateObservable<Nothing>, Parcelable {
    constructor() : super()

    /** Reads what [StateObservable.writeToParcel] wrote first: the class and the editor type. */
    constructor(parcel: Parcel) : super() {
        parcel.readSerializable()
        parcel.readSerializable()
    }

    /**
     * Called once the state is bound to its handler, so that what was restored from a parcel can
     * be resolved against the handler's other states.
     */
    open fun onStatesBound() {}

    override fun attachToHandler(handler: StateHandler) {
        super.attachToHandler(handler)
        onStatesBound()
    }

    override fun describeContents(): Int = 0
}
