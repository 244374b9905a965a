package bundle

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable
import kotlin.reflect.KClass

/** Puts a result value of the given type into the result intent under its key. */
object ResultBundleWriter {
    @JvmStatic
    fun <T : Any> put(intent: Intent, key: String, type: KClass<T>, value: T?) {
        if (value is Parcelable) intent.putExtra(key, value) else intent.putExtra(key, value as Serializable?)
    }
}
