/*
 * Gson-mapped master data for banks: a versioned list where each bank has a code, a name and a
 * kana name.
 */
package jp.co.ixralia.fril.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

data class Banks(
    val banks: List<Bank> = emptyList(),
    val version: Int = 0,
) {
    data class Bank(
        val id: Int = 0,
        val code: String?,
        val name: String?,
        @JsonField("kana_name") val kanaName: String?,
    ) : Serializable {
        /**
         * A fixed serialVersionUID keeps serialized Bank instances readable while the class stays
         * compatible.
         */
        companion object {
            private const val serialVersionUID = -2699546176849010959L
        }
    }
}
