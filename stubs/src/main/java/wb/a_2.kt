// Stand-in for the KARTE SDK's key-value repository (the SDK is not served on Maven Central): the
// app key's own shared preferences. Called members only.
package wb

import android.content.Context
import android.content.SharedPreferences

class a_2(context: Context, appKey: String, namespace: String) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("karte_${appKey}_$namespace", Context.MODE_PRIVATE)
}
