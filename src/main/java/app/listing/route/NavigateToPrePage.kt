package app.listing.route

import Y2.d0_2
import Y2.l0_2

internal class NavigateToPrePage : (d0_2) -> Unit {
    override fun invoke(options: d0_2) {
        val popUpToBuilder = PopUpToBuilder(0)
        // PrePage までの画面をポップする
        options.f = ListingPrePageRoute.PrePage::class
        options.d = -1
        val popUpTo = l0_2()
        popUpToBuilder(popUpTo)
        // Read after popUpToBuilder has run, so this always copies true into options.e.
        options.e = popUpTo.a
        options.b = true
        options.c = true
    }
}
