/*
 * Maps each Prefecture to its localized name string and back. A PrefectureInfo resolves one
 * option's name at construction and returns it from toString, while PrefectureFinder goes the
 * other way, finding the Prefecture whose resolved name equals a given string. Both directions
 * depend on the string resources of the context passed in, so results follow that context's
 * locale.
 */
package app.listing4

import jp.co.ixralia.fril.R
import android.content.Context
import androidx.annotation.StringRes

class PrefectureInfo(context: Context, prefectureOption: PrefectureOption) {

    /**
     * The 47 options pair each Prefecture with its name resource; findByName scans them in this
     * order.
     */
    enum class PrefectureOption(val prefecture: Prefecture, @StringRes val nameResId: Int) {
        HOKKAIDO(Prefecture.HOKKAIDO, R.string.hokkaido),
        AOMORI(Prefecture.AOMORI, R.string.aomori),
        IWATE(Prefecture.IWATE, R.string.iwate),
        MIYAGI(Prefecture.MIYAGI, R.string.miyagi),
        AKITA(Prefecture.AKITA, R.string.akita),
        YAMAGATA(Prefecture.YAMAGATA, R.string.yamagata),
        FUKUSHIMA(Prefecture.FUKUSHIMA, R.string.fukushima),
        IBARAKI(Prefecture.IBARAKI, R.string.ibaraki),
        TOCHIGI(Prefecture.TOCHIGI, R.string.tochigi),
        GUNMA(Prefecture.GUNMA, R.string.gunma),
        SAITAMA(Prefecture.SAITAMA, R.string.saitama),
        CHIBA(Prefecture.CHIBA, R.string.chiba),
        TOKYO(Prefecture.TOKYO, R.string.tokyo),
        KANAGAWA(Prefecture.KANAGAWA, R.string.kanagawa),
        NIIGATA(Prefecture.NIIGATA, R.string.niigata),
        TOYAMA(Prefecture.TOYAMA, R.string.toyama),
        ISHIKAWA(Prefecture.ISHIKAWA, R.string.ishikawa),
        FUKUI(Prefecture.FUKUI, R.string.fukui),
        YAMANASHI(Prefecture.YAMANASHI, R.string.yamanashi),
        NAGANO(Prefecture.NAGANO, R.string.nagano),
        GIFU(Prefecture.GIFU, R.string.gifu),
        SHIZUOKA(Prefecture.SHIZUOKA, R.string.shizuoka),
        AICHI(Prefecture.AICHI, R.string.aichi),
        MIE(Prefecture.MIE, R.string.mie),
        SHIGA(Prefecture.SHIGA, R.string.shiga),
        KYOTO(Prefecture.KYOTO, R.string.kyoto),
        OSAKA(Prefecture.OSAKA, R.string.osaka),
        HYOGO(Prefecture.HYOGO, R.string.hyogo),
        NARA(Prefecture.NARA, R.string.nara),
        WAKAYAMA(Prefecture.WAKAYAMA, R.string.wakayama),
        TOTTORI(Prefecture.TOTTORI, R.string.tottori),
        SHIMANE(Prefecture.SHIMANE, R.string.shimane),
        OKAYAMA(Prefecture.OKAYAMA, R.string.okayama),
        HIROSHIMA(Prefecture.HIROSHIMA, R.string.hiroshima),
        YAMAGUCHI(Prefecture.YAMAGUCHI, R.string.yamaguchi),
        TOKUSHIMA(Prefecture.TOKUSHIMA, R.string.tokushima),
        KAGAWA(Prefecture.KAGAWA, R.string.kagawa),
        EHIME(Prefecture.EHIME, R.string.ehime),
        KOCHI(Prefecture.KOCHI, R.string.kochi),
        FUKUOKA(Prefecture.FUKUOKA, R.string.fukuoka),
        SAGA(Prefecture.SAGA, R.string.saga),
        NAGASAKI(Prefecture.NAGASAKI, R.string.nagasaki),
        KUMAMOTO(Prefecture.KUMAMOTO, R.string.kumamoto),
        OITA(Prefecture.OITA, R.string.oita),
        MIYAZAKI(Prefecture.MIYAZAKI, R.string.miyazaki),
        KAGOSHIMA(Prefecture.KAGOSHIMA, R.string.kagoshima),
        OKINAWA(Prefecture.OKINAWA, R.string.okinawa);
    }

    object PrefectureFinder {

        /**
         * Resolves each option's name in turn and stops at the first exact, case-sensitive match,
         * so up to 47 string lookups per call; returns null when no name matches, for example when
         * the text has extra spaces or comes from another locale.
         */
        fun findByName(context: Context, name: String): Prefecture? {
            return PrefectureOption.entries.find { context.getString(it.nameResId) == name }?.prefecture
        }
    }

    val prefecture: Prefecture = prefectureOption.prefecture
    /**
     * Resolved once here; the context is not kept, so the name does not follow a later locale
     * change.
     */
    val name: String = context.getString(prefectureOption.nameResId)

    override fun toString(): String {
        return name
    }

}
