/*
 * Composable that fills a Surface with a ProfileContentLambda built from the same six holders it
 * receives, so state and callbacks pass through unchanged.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import profile.ShopInfoHolder
import profile.ShopInfoHolder2
import profile.ShopInfoHolder3
import profile.ProfileStateHolder
import profile.ProfileUserInfoHolder

public class ProfileScaffoldLambda(
    private val `$profileViewModel`: ShopInfoHolder3,
    private final val `$shopState`: ShopInfoHolder,
    private final val `$filterState`: ShopInfoHolder2,
    private final val `$shopPageState`: ProfileStateHolder,
    private final val `$searchState`: ProfileUserInfoHolder,
    private final val `$activity`: ProfileActivity,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The consumed value is cast to B0.l0_2, so a value of any other type throws
        // ClassCastException here.
        val color = (p1.consume(B0.m0_2.a_5) as B0.l0_2).a()
        // A new ProfileContentLambda is constructed on every invocation.
        Surface(
            color = color,
            content = O0.b_2.b(
                200443778,
                ProfileContentLambda(`$profileViewModel`, `$shopState`, `$filterState`, `$shopPageState`, `$searchState`, `$activity`),
                p1
            )
        )
    }
}
