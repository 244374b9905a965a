package app.ui

fun SnackbarStack(
    state: SheetController?,
    modifier: androidx.compose.ui.d_2,
    content: (SheetController, G0.k_2, Int) -> Unit,
    composer: G0.k_2,
    changed: Int
) {
    val impl = composer.o(1478931828)
    var flags = changed

    if ((changed and 6) == 0) {
        flags = flags or if (impl.J(state)) 4 else 2
    }
    if ((changed and 48) == 0) {
        flags = flags or if (impl.J(modifier)) 32 else 16
    }
    if ((changed and 384) == 0) {
        flags = flags or if (impl.k(content)) 256 else 128
    }

    if ((flags and 147) == 146 && impl.r()) {
        impl.w()
    } else {
        // The item list is remembered across recompositions and created only on the first pass.
        impl.K(1650228527)
        var itemListContent = impl.f()
        if (itemListContent == G0.k_2.a_2.a) {
            itemListContent = ItemListContent<SheetController?>()
            impl.C(itemListContent)
        }
        itemListContent = itemListContent as ItemListContent<SheetController?>
        impl.T(false)

        impl.K(1650232585)
        // The list is rebuilt only when the shown snackbar changes; old keys stay so they can
        // animate out.
        if (state != itemListContent.currentKey) {
            itemListContent.currentKey = state
            val snapshotToUpdate =
                itemListContent.items.map { item -> item.key }.toMutableList()
            // The new state is added once; a duplicate would create two items for the same
            // snackbar.
            if (!snapshotToUpdate.contains(state)) {
                snapshotToUpdate.add(state)
            }

            itemListContent.items.clear()

            // A null state adds no item, so a cleared host keeps only the leaving items.
            for (element in snapshotToUpdate.filterNotNull()) {
                itemListContent.items.add(
                    FadeInFadeOutItem(
                        element,
                        O0.b_2.b(
                            2096052667,
                            SnackbarItemContent(element, state, snapshotToUpdate, itemListContent),
                            impl
                        )
                    )
                )
            }
        }
        impl.T(false)

        val boxMeasurementPolicy = l0.j_2.e(S0.c_2.a_2.a, false)
        val compositeKeyHash: Int = impl.P
        val compositeKeyHash1 = impl.P()
        val modifier1 = androidx.compose.ui.c_2.c(impl, modifier)

        impl.q()

        if (impl.O) {
            impl.u(r1.g_2.a_2.b_4)
        } else {
            impl.A()
        }

        G0.M1_2.a(impl, boxMeasurementPolicy, r1.g_2.a_2.f)
        G0.M1_2.a(impl, compositeKeyHash1, r1.g_2.a_2.e_4)
        val updateAction = r1.g_2.a_2.g
        if (impl.O || impl.f() != compositeKeyHash) {
            c0.c_2.a(compositeKeyHash, impl, compositeKeyHash, updateAction)
        }
        G0.M1_2.a(impl, modifier1, r1.g_2.a_2.d_4)
        // The recompose scope is stored so items can trigger recomposition after they finish their
        // exit.
        val scope = impl.b() ?: throw IllegalStateException("no recompose scope found")
        impl.x(scope)

        itemListContent.scope = scope

        impl.K(1899728538)
        var i = 0
        val listSize = itemListContent.items.size
        while (i < listSize) {
            val (indexedState, animatedComposableContent) = itemListContent.items[i]
            // Each item is keyed by its state, so its composition follows that snackbar when the
            // list order shifts.
            impl.p(-1739575550, indexedState)

            val snackbarBox = O0.b_2.b(
                2125357619,
                SnackbarHostContent(content, indexedState),
                impl
            )

            (animatedComposableContent as O0.a_2).invoke(snackbarBox, impl, 6)
            impl.T(false)

            i++
        }
        impl.T(false)
        impl.T(true)
    }

    // On restart the whole call is replayed with the original changed flags.
    val endRestartGroup: G0.Q0_2? = impl.V()
    if (endRestartGroup != null) {
        endRestartGroup.d = SnackbarStackUpdate(state, modifier, content, changed)
    }
}

fun SnackbarHost(
    hostState: SnackbarHelper,
    modifier: androidx.compose.ui.d_2,
    snackbar: ((SheetController, G0.k_2, Int) -> Unit)?,
    composer: G0.k_2,
    changed: Int,
    changed1: Int
) {
    var mod = modifier
    var snackb = snackbar

    val impl = composer.o(-114820478)
    var flags = changed
    if ((changed and 6) == 0) {
        flags = flags or if (impl.J(hostState)) 4 else 2
    }

    // When bit 2 of changed1 is set, the modifier was omitted and is treated as static (48).
    if ((changed1 and 2) != 0) {
        flags = flags or 48
    } else {
        if ((changed and 48) == 0) {
            flags = flags or if (impl.J(mod)) 32 else 16
        }
    }

    // Bit 384 is forced because the snackbar slot is always replaced by the default content below.
    flags = flags or 384

    if ((flags and 147) == 146 && impl.r()) {
        impl.w()
    } else {
        if ((changed1 and 2) != 0) {
            mod = androidx.compose.ui.d_2.a_2.a
        }
        snackb = SnackbarDefaults.snackbarDefaultContent as (SheetController, G0.k_2, Int) -> Unit
        val snackbarVisualState = hostState.currentSnackbar
        val snackbarData = snackbarVisualState
        val timeoutController = impl.I(s1.I0_2.a_5) as s1.c_2?

        impl.K(981088181)
        val currentState = snackbarData
        val hasChanged = impl.J(currentState) or impl.k(timeoutController)
        var nextFullyVisible = impl.f()
        // The effect lambda is rebuilt only when the snackbar or the controller changes; otherwise
        // the remembered one is reused.
        if (hasChanged || nextFullyVisible == G0.k_2.a_2.a) {
            // Dismisses the snackbar once its (possibly adjusted) duration has elapsed
            val dismissEffect: suspend (Zg.J_2) -> Unit = {
                if (snackbarData != null) {
                    val duration = snackbarData.d()
                    val hasAction = snackbarData.c() != null

                    // Indefinite never times out in practice; Long waits 10000 ms and Short 4000
                    // ms.
                    val timeout = when (duration) {
                        B0.Q2_2.Indefinite -> Long.MAX_VALUE
                        B0.Q2_2.Long -> 10000L
                        B0.Q2_2.Short -> 4000L
                    }

                    // A timeout controller from composition locals may extend or shorten the
                    // timeout, for example for accessibility; without one the base value is used.
                    val actualTimeout = timeoutController?.a(hasAction, timeout) ?: timeout

                    Zg.U_2.a(actualTimeout)

                    snackbarData.dismiss()
                }
            }
            nextFullyVisible = dismissEffect
            impl.C(nextFullyVisible)
        }

        nextFullyVisible = nextFullyVisible as suspend (Zg.J_2) -> Unit
        impl.T(false)

        // The effect is keyed on snackbarData, so a new snackbar cancels the pending dismissal of
        // the previous one.
        G0.U_2.d(impl, snackbarData, nextFullyVisible)

        SnackbarStack(
            state = hostState.currentSnackbar,
            mod,
            snackb,
            impl,
            flags and 1008
        )
    }

    val endRestartGroup: G0.Q0_2? = impl.V()
    if (endRestartGroup != null) {
        endRestartGroup.d =
            SnackbarHostUpdate(hostState, mod, snackb, changed, changed1)
    }
}
