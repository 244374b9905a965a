package app.ui.text

import android.text.TextUtils

/**
 * Maps an overflow code to the TextView ellipsize mode: 2 (the code of TextOverflow.Ellipsis)
 * cuts at the end; clip (1), visible (3) and any other code set none.
 */
fun toTruncateAt(overflow: Int): TextUtils.TruncateAt? =
    if (overflow == 2) TextUtils.TruncateAt.END else null
