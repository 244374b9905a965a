/*
 * Draws a strip of remote images in a looping horizontal pager, with a page counter and
 * previous/next buttons below it. ThumbnailGallery builds the pager state, a coroutine scope and
 * an effect that scrolls to selectedIndex, and renders each page through GalleryThumbnail. Each
 * thumbnail's click is wrapped in ThumbnailSelectAction, which receives the page index, the url
 * list and the caller's callback. PageNavigator appears only when there is more than one page, and
 * its direction callback is a PageScrollLauncher built over the same pager state and scope.
 * gallerySize and maxContentWidth derive sizes from the screen size reported by WindowSizeUtils,
 * and both the strip and the navigator use them to cap their width.
 */
package app.gallery

import B0.i4_2
import B0.y1_2
import G0.Composer
import G0.F_2
import G0.M1_2
import G0.U_2
import M1.Dp
import Z0.Color
import Z0.ColorKt
import Zg.CoroutineScope
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import app.ui.PagerKt
import app.ui.PagerState
import app.ui.ThemedComponents
import app.theme.ColorPalette
import app.theme.WindowSizeUtils

// Scrim colours fading from translucent black to fully transparent.
@JvmField
val colors: List<Color> = listOf(
    Color(ColorKt.b(1711276032)),
    Color(ColorKt.b(570425344)),
    Color(ColorKt.b(0))
)

/**
 * Shows one image request for url as a clickable image whose width is the smaller of
 * maxContentWidth and gallerySize, with an alpha that depends on selected.
 */
fun GalleryThumbnail(url: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    val group = composer.o(-2062466450)
    // Each parameter gets a two-bit slot in dirty: url uses 4 when it differs from the last value
    // and 2 when it matches, selected uses 32/16, and onClick uses 256/128. A slot that changed
    // already fills is kept as given.
    var dirty = if ((changed and 6) == 0) (if (group.J(url)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.c(selected)) 32 else 16)
    }
    val flags = if ((changed and 0x180) == 0) dirty or (if (group.k(onClick)) 256 else 128) else dirty
    // 0x93 masks the three slots plus bit 1, and 146 is 2+16+128, so the body is skipped only when
    // all three slots report "same", bit 1 is clear and group.r() also returns true.
    if ((flags and 0x93) == 146 && group.r()) {
        group.w()
    } else {
        // Thumbnails other than the current page are shown at half opacity.
        val alpha = d0.g_2.b(if (selected) 1.0f else 0.5f, null, "", group, 3072, 22)
        val requestBuilder = Z3.g_2.a_2(group.I(AndroidCompositionLocals_androidKt.b_4) as Context)
        requestBuilder.c = url
        requestBuilder.b(true)
        val request = requestBuilder.a()
        val modifier = androidx.compose.ui.d_2.a_2.a
        group.K(87827712)
        // This is true only when onClick's slot holds 256. The ClickAction is then rebuilt so that
        // it never keeps calling an outdated lambda.
        val clickChanged = (flags and 0x380) == 256
        var clickAction = group.f()
        val empty = Composer.a_2.a
        if (clickChanged || clickAction === empty) {
            clickAction = ClickAction(onClick)
            group.C(clickAction)
        }
        group.T(false)
        // The width is the smaller of the two sizes: for example, maxContentWidth 480 and
        // gallerySize 360 give 360.
        val sized = androidx.compose.foundation.layout.i_2.q(
            androidx.compose.foundation.b_2.c(modifier, false, null, null, clickAction as () -> Unit, 7),
            Math.min(maxContentWidth(group), gallerySize(group))
        )
        group.K(87830908)
        // The layer block is rebuilt whenever alpha differs from the last value or nothing is
        // stored yet, so the opacity follows the selection.
        val alphaChanged = group.J(alpha)
        var layerBlock = group.f()
        if (alphaChanged || layerBlock === empty) {
            layerBlock = AlphaLayerBlock(0, alpha)
            group.C(layerBlock)
        }
        group.T(false)
        ThemedComponents.RemoteImage(
            request, null, androidx.compose.ui.graphics.a_2.a(sized, layerBlock as Function1<Any?, Unit>),
            null, null, null, null, null, null, null, null, 0.0f, null, 0, group, 48, 0, 16376
        )
    }
    val scope = group.V()
    if (scope != null) {
        // The restart object holds the original changed mask rather than dirty.
        scope.d = ThumbnailRestart(url, selected, onClick, changed)
    }
}

/**
 * Shows urls in a looping pager, passes taps to onThumbnailClick with the tapped index and the
 * whole list, and moves to selectedIndex whenever that index is not null.
 */
fun ThumbnailGallery(
    urls: List<String>,
    onThumbnailClick: (Int, List<String>) -> Unit,
    modifier: androidx.compose.ui.d_2,
    selectedIndex: Int?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val group = composer.o(710508795)
    var dirty = if ((changed and 6) == 0) (if (group.k(urls)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.k(onThumbnailClick)) 32 else 16)
    }
    // The modifier slot is filled without comparing modifier itself.
    var flags = dirty or 0x180
    val indexDefaulted = defaults and 8
    var index: Int? = selectedIndex
    // Bit 8 of defaults means selectedIndex was left out. Its slot is then set without a
    // comparison, and index becomes null below, so the effect never scrolls.
    if (indexDefaulted != 0) {
        flags = dirty or 0xd80
    } else if ((changed and 0xc00) == 0) {
        flags = flags or (if (group.J(selectedIndex)) 2048 else 1024)
    }
    val restartModifier: androidx.compose.ui.d_2
    // 0x493 masks four slots, and 1170 is 2+16+128+1024, so skipping requires every slot to report
    // "unchanged".
    if ((flags and 0x493) == 1170 && group.r()) {
        group.w()
        restartModifier = modifier
    } else {
        val companion = androidx.compose.ui.d_2.a_2.a
        if (indexDefaulted != 0) {
            index = null
        }
        // The page count comes from urls.size, and the starting page is 0.
        val pagerState = PagerKt.rememberLoopPagerState(urls.size, 0, group, 48, 0)
        val remembered = group.f()
        val empty = Composer.a_2.a
        // The scope is created from EmptyCoroutineContext only when nothing is stored yet. After
        // that the stored holder is reused, and its `a` is the scope.
        val coroutineScope = ((if (remembered === empty) {
            f.o_2.a(U_2.g(EmptyCoroutineContext, group), group)
        } else {
            remembered
        }) as F_2).a
        group.K(1880103136)
        // The effect is rebuilt when the selectedIndex slot holds 2048 or pagerState differs, so
        // the effect always captures the current target.
        val effectChanged = ((flags and 0x1c00) == 2048) or group.J(pagerState)
        var effect = group.f()
        if (effectChanged || effect === empty) {
            val target = index
            // Jumps to the requested page when it is not already shown.
            val syncPage: suspend (CoroutineScope) -> Unit = {
                if (target != null) {
                    if (pagerState.currentPage.l() != target) {
                        pagerState.scrollToPage(target)
                    }
                }
            }
            effect = syncPage
            group.C(effect)
        }
        group.T(false)
        U_2.d(group, index, effect as Function2<CoroutineScope, Continuation<Unit>, Any?>)
        val boxModifier = androidx.compose.foundation.layout.i_2.g(
            androidx.compose.foundation.layout.i_2.e(companion, 1.0f),
            gallerySize(group)
        )
        val boxPolicy = l0.j_2.e(S0.c_2.a_2.a, false)
        val boxKeyHash = group.P
        val boxLocals = group.P()
        val boxMaterialized = androidx.compose.ui.c_2.c(group, boxModifier)
        val nodeFactory = r1.g_2.a_2.b_4
        group.q()
        if (group.O) {
            group.u(nodeFactory)
        } else {
            group.A()
        }
        M1_2.a(group, boxPolicy, r1.g_2.a_2.f)
        M1_2.a(group, boxLocals, r1.g_2.a_2.e_4)
        val setKeyHash = r1.g_2.a_2.g
        // The key hash is reapplied only when O is set or the value read back differs from
        // boxKeyHash.
        if (group.O || group.f() != boxKeyHash) {
            c0.c_2.a(boxKeyHash, group, boxKeyHash, setKeyHash)
        }
        M1_2.a(group, boxMaterialized, r1.g_2.a_2.d_4)
        val pageCountState = pagerState.pageCount
        val pageCount = pageCountState.l()
        val pagerModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.i_2.d(companion, 1.0f),
            Color.c,
            Z0.Q0_2.a
        )
        group.K(1821633955)
        var drawBlock = group.f()
        // The draw block captures nothing, so it is created once and never rebuilt.
        if (drawBlock === empty) {
            drawBlock = GalleryDrawBlock()
            group.C(drawBlock)
        }
        group.T(false)
        val drawnModifier = androidx.compose.ui.draw.a_2.c(pagerModifier, drawBlock as Function1<Any?, Unit>)
        // The page lambda tracks only page (32/16). It skips when 0x91 equals 144, which means
        // page is unchanged and bit 0 is clear.
        val pageContent = O0.b_2.b(197985883, { _: l0.l_2, page: Int, pageComposer: Composer, pageChanged: Int ->
            var pageDirty = pageChanged
            if ((pageDirty and 0x30) == 0) {
                pageDirty = pageDirty or (if (pageComposer.h(page)) 32 else 16)
            }
            if ((pageDirty and 0x91) == 144 && pageComposer.r()) {
                pageComposer.w()
            } else {
                val url = urls[page]
                // Only the page equal to currentPage gets selected = true, so at most one
                // thumbnail is drawn at full opacity.
                val isCurrent = pagerState.currentPage.l() == page
                pageComposer.K(2075113538)
                // The action is rebuilt when the callback, the page or the list changes, so a tap
                // reports the current index and urls.
                val selectChanged = pageComposer.J(onThumbnailClick) or ((pageDirty and 0x70) == 32) or pageComposer.k(urls)
                var selectAction = pageComposer.f()
                if (selectChanged || selectAction === Composer.a_2.a) {
                    selectAction = ThumbnailSelectAction(page, urls, onThumbnailClick)
                    pageComposer.C(selectAction)
                }
                pageComposer.B()
                GalleryThumbnail(url, isCurrent, selectAction as () -> Unit, pageComposer, 0)
            }
            Unit
        }, group)
        // The pager's page count is read from pagerState rather than from urls.size.
        PagerKt.HorizontalLoopPager(pagerState, drawnModifier, pageCount, false, false, null, pageContent, group, 1572864, 56)
        group.K(1821655777)
        // Navigation controls only make sense with more than one page.
        if (pageCountState.l() > 1) {
            val currentPage = pagerState.currentPage.l()
            val count = pageCountState.l()
            group.K(1821661378)
            // The navigate callback pairs this scope with pagerState, so it is rebuilt when either
            // one changes.
            val navigateChanged = group.k(coroutineScope) or group.J(pagerState)
            var navigate = group.f()
            if (navigateChanged || navigate === empty) {
                navigate = PageScrollLauncher(pagerState, coroutineScope)
                group.C(navigate)
            }
            group.T(false)
            PageNavigator(currentPage, count, navigate as (PageDirection) -> Unit, group, 6)
        }
        group.T(false)
        group.T(true)
        restartModifier = companion
    }
    val scope = group.V()
    if (scope != null) {
        scope.d = GalleryRestart(urls, onThumbnailClick, restartModifier, index, changed, defaults)
    }
}

/**
 * Lays out a row of a previous button, a counter pill and a next button, with width
 * min(maxContentWidth, gallerySize) and padding 8, placed through boxScope.
 */
fun PageNavigator(currentIndex: Int, pageCount: Int, onNavigate: (PageDirection) -> Unit, composer: Composer, changed: Int) {
    val boxScope = androidx.compose.foundation.layout.d_2.a
    val group = composer.o(-965136642)
    // The first slot tracks boxScope, which is a fixed value and not a parameter, followed by the
    // three real parameters.
    var dirty = if ((changed and 6) == 0) (if (group.J(boxScope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.h(currentIndex)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (group.h(pageCount)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (group.k(onNavigate)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && group.r()) {
        group.w()
    } else {
        val companion = androidx.compose.ui.d_2.a_2.a
        val rowModifier = boxScope.a(
            androidx.compose.foundation.layout.g_2.f(
                androidx.compose.foundation.layout.i_2.q(companion, Math.min(maxContentWidth(group), gallerySize(group))),
                8f
            ),
            S0.c_2.a_2.h
        )
        val verticalAlignment = S0.c_2.a_2.k
        val rowPolicy = l0.B0_2.b(l0.d_2.f, verticalAlignment, group, 54)
        val rowKeyHash = group.P
        val rowLocals = group.P()
        val rowMaterialized = androidx.compose.ui.c_2.c(group, rowModifier)
        val nodeFactory = r1.g_2.a_2.b_4
        group.q()
        if (group.O) {
            group.u(nodeFactory)
        } else {
            group.A()
        }
        val setMeasurePolicy = r1.g_2.a_2.f
        M1_2.a(group, rowPolicy, setMeasurePolicy)
        val setLocals = r1.g_2.a_2.e_4
        M1_2.a(group, rowLocals, setLocals)
        val setKeyHash = r1.g_2.a_2.g
        if (group.O || group.f() != rowKeyHash) {
            c0.c_2.a(rowKeyHash, group, rowKeyHash, setKeyHash)
        }
        val setModifier = r1.g_2.a_2.d_4
        M1_2.a(group, rowMaterialized, setModifier)
        group.K(-743645846)
        // Both the previous action and the next action are rebuilt from this same onNavigate slot
        // check.
        val navigateFlags = dirty and 0x1c00
        val previousChanged = navigateFlags == 2048
        var previousAction = group.f()
        val empty = Composer.a_2.a
        if (previousChanged || previousAction === empty) {
            previousAction = PreviousPageAction(0, onNavigate)
            group.C(previousAction)
        }
        group.T(false)
        y1_2.a(previousAction as () -> Unit, null, false, null, GallerySingletons.previousIcon, group, 24576, 14)
        // Rounded pill showing "current / total".
        val pillModifier = androidx.compose.foundation.a_2.b(
            W0.g_2.a(companion, s0.f_2.a(18)),
            ColorPalette.indicatorBackground,
            Z0.Q0_2.a
        )
        val pillPolicy = l0.j_2.e(S0.c_2.a_2.a, false)
        val pillKeyHash = group.P
        val pillLocals = group.P()
        val pillMaterialized = androidx.compose.ui.c_2.c(group, pillModifier)
        group.q()
        if (group.O) {
            group.u(nodeFactory)
        } else {
            group.A()
        }
        M1_2.a(group, pillPolicy, setMeasurePolicy)
        M1_2.a(group, pillLocals, setLocals)
        if (group.O || group.f() != pillKeyHash) {
            c0.c_2.a(pillKeyHash, group, pillKeyHash, setKeyHash)
        }
        M1_2.a(group, pillMaterialized, setModifier)
        // The counter is 1-based: currentIndex 0 with pageCount 5 passes the arguments 1 and 5 to
        // the string.
        val counterText = w1.g_2.b(2131952680, arrayOf<Any>(currentIndex + 1, pageCount), group)
        val textColor = Color.c
        i4_2.b(
            counterText, androidx.compose.foundation.layout.g_2.g(companion, 20f, 2f), textColor, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, group, 384, 0, 131064
        )
        group.T(true)
        group.K(-743621338)
        val nextChanged = navigateFlags == 2048
        var nextAction = group.f()
        if (nextChanged || nextAction === empty) {
            nextAction = NextPageAction(onNavigate)
            group.C(nextAction)
        }
        group.T(false)
        y1_2.a(nextAction as () -> Unit, null, false, null, GallerySingletons.nextIcon, group, 24576, 14)
        group.T(true)
    }
    val scope = group.V()
    if (scope != null) {
        scope.d = NavigatorRestart(currentIndex, pageCount, onNavigate, changed)
    }
}

/**
 * Chooses the strip size from the screen: the high 32 bits of screenSize are read as width and the
 * low 32 bits as height, and the result never exceeds maxContentWidth.
 */
fun gallerySize(composer: Composer): Float {
    composer.K(1871944437)
    val maxWidth = maxContentWidth(composer)
    composer.K(-454101903)
    val widthIsScreen = Dp.d(maxWidth, (WindowSizeUtils.screenSize(composer) shr 32).toInt().toFloat())
    composer.B()
    val size = if (widthIsScreen) {
        composer.K(-454100142)
        val screenWidth = (WindowSizeUtils.screenSize(composer) shr 32).toInt().toFloat()
        composer.B()
        screenWidth
    } else {
        composer.K(-454099766)
        val screenHeight = (WindowSizeUtils.screenSize(composer) and 0xFFFFFFFFL).toInt()
        val tall = screenHeight >= 600
        composer.B()
        // Heights of 600 or more give 420, heights from 480 up to 599 give 360, and lower heights
        // give 256. For example, height 500 yields 360.
        val height = if (tall) 420 else {
            composer.K(-454098326)
            val medium = (0xFFFFFFFFL and WindowSizeUtils.screenSize(composer)).toInt() >= 480
            composer.B()
            if (medium) 360 else 256
        }
        height.toFloat()
    }
    // The size is capped at maxWidth: a 420 height choice on a screen whose maxWidth is 360
    // returns 360.
    return Dp(size).coerceAtMost(Dp(maxWidth)).a.also { composer.B() }
}

/**
 * Screen widths of 720 or more give 600, widths from 480 up to 719 give 480, and narrower screens
 * use their full width, so 800 gives 600, 600 gives 480 and 360 gives 360.
 */
fun maxContentWidth(composer: Composer): Float {
    composer.K(-1252254652)
    composer.K(-30691594)
    val screenWidth = (WindowSizeUtils.screenSize(composer) shr 32).toInt()
    val wide = screenWidth >= 720
    composer.B()
    val width = if (wide) {
        600f
    } else {
        composer.K(-30690314)
        val medium = (WindowSizeUtils.screenSize(composer) shr 32).toInt() >= 480
        composer.B()
        if (medium) {
            480f
        } else {
            composer.K(-30688193)
            val fullWidth = (WindowSizeUtils.screenSize(composer) shr 32).toInt().toFloat()
            composer.B()
            fullWidth
        }
    }
    composer.B()
    return width
}
