/*
 * Draws the review history screen with Jetpack Compose, written directly against the composer API.
 * Each function starts with composer.o and a fixed key, folds per-parameter change flags into a
 * dirty mask, calls w() instead of building nodes when that mask shows no change and r() returns
 * true, and ends by giving V()'s scope a matching *Recompose object. OrderHistoryScreen builds a
 * pager whose position reaches onTabChanged through PositionCollector, puts AppTopBar and
 * HistoryTabs above it and gives every page its own ReviewPageContent and list state. OrderList
 * passes OrderListContent and lazyListState to m0.b_2.a and adds PlaceholderScreen for an empty
 * list, while OrderItem lays out one review. Click wrappers, lambdas and effects are kept in
 * composer slots and rebuilt only when an input they capture is flagged as changed.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.history

import B0.D3_2
import B0.M0_2
import B0.O_2
import B0.i4_2
import B0.r4_2
import B0.s0_2
import B0.s4_2
import G0.F_2
import G0.M1_2
import G0.U_2
import G0.x1_2
import Zg.J_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import c0.f0_2
import c0.k0_2
import components.AppSnackbarHost
import components.AppSnackbarHostState
import components.AppTabRow
import components.AppTopBar
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import l0.B0_2
import l0.E0_2
import l0.G0_2
import app.items3.Review
import app.items3.TransactionType
import p0.V_2
import theme.AppColors
import theme.Dimens
import theme.IconFont
import util.StringGroups

fun PlaceholderScreen(changed: Int, composer: G0.k_2) {
    // This function has no input besides changed, so it calls w() only when the caller passes 0
    // and r() returns true; OrderList always passes 0.
    val restartComposer = composer.o(2141495257)
    if (changed == 0 && restartComposer.r()) {
        restartComposer.w()
    } else {
        // Full-size box that shows the empty message.
        val boxModifier = androidx.compose.foundation.layout.i_2.d(androidx.compose.ui.d_2.a_2.a, 1.0f)
        val boxPolicy = l0.j_2.e(S0.c_2.a_2.e, false)
        val compoundKey = restartComposer.P
        val localMap = restartComposer.P()
        val materialized = androidx.compose.ui.c_2.c(restartComposer, boxModifier)
        val nodeFactory = r1.g_2.a_2.b_4
        // Every node in this file is built the same way: after q(), u(nodeFactory) runs when O is
        // true and A() runs otherwise. M1_2.a then writes the measure policy, the locals and the
        // materialized modifier. The compound key is written only when O is true or f() no longer
        // equals it.
        restartComposer.q()
        if (restartComposer.O) {
            restartComposer.u(nodeFactory)
        } else {
            restartComposer.A()
        }
        M1_2.a(restartComposer, boxPolicy, r1.g_2.a_2.f)
        M1_2.a(restartComposer, localMap, r1.g_2.a_2.e_4)
        val setCompoundKey = r1.g_2.a_2.g
        if (restartComposer.O || restartComposer.f() != compoundKey) {
            c0.c_2.a(compoundKey, restartComposer, compoundKey, setCompoundKey)
        }
        M1_2.a(restartComposer, materialized, r1.g_2.a_2.d_4)
        // The empty message from ReviewLambdas gets the 0.54 value from s0_2.a_5.b, the same value
        // used for dates, comments and the summary caption.
        G0.B_2.a(s0_2.a_5.b(0.54f), ReviewLambdas.emptyMessage, restartComposer, 56)
        // Closes the box opened by q() above; on restartComposer, each q() in this file is matched
        // by a later T(true).
        restartComposer.T(true)
    }
    val scope = restartComposer.V()
    if (scope != null) {
        scope.d = PlaceholderScreenRecompose(changed)
    }
}

fun OrderItem(item: Review, onClickPost: (Review) -> Unit, composer: G0.k_2, changed: Int) {
    val restartComposer = composer.o(-363814916)
    var dirty: Int
    // The item slot sits in bits 1-3. When those bits of changed are 0, the item is compared, with
    // k when bit 8 is set and J otherwise: 4 means changed, 2 unchanged. ItemListContent passes 8,
    // so it takes the k path.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) restartComposer.J(item) else restartComposer.k(item)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // onClickPost's slot sits in bits 4-6: 32 means changed, 16 unchanged, and a nonzero value in
    // changed is kept as is.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.k(onClickPost)) 32 else 16)
    }
    // 0x13 keeps bit 0 plus the two unchanged bits. For example, changed = 0 with both comparisons
    // false gives dirty 2 or 16 = 18, which matches and allows the w() path.
    if ((dirty and 0x13) == 18 && restartComposer.r()) {
        restartComposer.w()
    } else {
        val modifierCompanion = androidx.compose.ui.d_2.a_2.a
        val rowModifier = androidx.compose.foundation.layout.i_2.e(modifierCompanion, 1.0f)
        restartComposer.K(191867954)
        val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
        // The wrapper is rebuilt when the item slot is 4, when bit 8 is set and k(item) returns
        // true, or when the click slot is 32; otherwise the stored OrderItemClick keeps its
        // earlier item and onClickPost.
        val invalid = (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !restartComposer.k(item))) 0 else 1) or clickChanged
        var cachedClick = restartComposer.f()
        // A stored value identical to G0.k_2.a_2.a also forces construction, and the new wrapper
        // is stored with C().
        if (invalid != 0 || cachedClick === G0.k_2.a_2.a) {
            cachedClick = OrderItemClick(onClickPost, item)
            restartComposer.C(cachedClick)
        }
        val onRowClick = cachedClick as () -> Unit
        restartComposer.T(false)
        val clickableModifier = androidx.compose.foundation.b_2.c(rowModifier, false, null, null, onRowClick, 7)
        val horizontalPadding = Dimens.horizontalPadding(restartComposer)
        // spacing (16) is reused as the row's second padding value, in the l0.d_2.g arrangement
        // between image and column, and as the divider's second padding value.
        val spacing = 16f
        val paddedModifier = androidx.compose.foundation.layout.g_2.j(clickableModifier, horizontalPadding, spacing, 0.0f, 0.0f, 12)
        val arrangement = l0.d_2.g(spacing)
        val centerVertically = S0.c_2.a_2.j

        // Row: reviewer image followed by the text column.
        val rowPolicy = B0_2.b(arrangement, centerVertically, restartComposer, 6)
        val rowKey = restartComposer.P
        val rowLocals = restartComposer.P()
        val rowMaterialized = androidx.compose.ui.c_2.c(restartComposer, paddedModifier)
        val nodeFactory = r1.g_2.a_2.b_4
        restartComposer.q()
        if (restartComposer.O) {
            restartComposer.u(nodeFactory)
        } else {
            restartComposer.A()
        }
        val setMeasurePolicy = r1.g_2.a_2.f
        M1_2.a(restartComposer, rowPolicy, setMeasurePolicy)
        val setLocals = r1.g_2.a_2.e_4
        M1_2.a(restartComposer, rowLocals, setLocals)
        val setCompoundKey = r1.g_2.a_2.g
        if (restartComposer.O || restartComposer.f() != rowKey) {
            c0.c_2.a(rowKey, restartComposer, rowKey, setCompoundKey)
        }
        val setModifier = r1.g_2.a_2.d_4
        M1_2.a(restartComposer, rowMaterialized, setModifier)
        val localContext = AndroidCompositionLocals_androidKt.b_4
        // The request is built from the current Context with item.imageUrl as its data; fields o
        // and p both receive the same drawable resource id.
        val imageBuilder = Z3.g_2.a_2(restartComposer.I(localContext) as Context)
        imageBuilder.c = item.imageUrl
        imageBuilder.b(true)
        imageBuilder.o = 2131231063
        imageBuilder.p = 2131231063
        val imageRequest = imageBuilder.a()
        val contentScale = p1.j_2.a_2.a
        P3.x_2.b(imageRequest, null, W0.g_2.a(androidx.compose.foundation.layout.i_2.m(modifierCompanion, Dimens.iconSize), s0.f_2.a), contentScale, restartComposer,
                1572912, 4024)

        // Column: header row, rating row, comment and divider.
        val columnModifier = androidx.compose.foundation.layout.i_2.e(modifierCompanion, 1.0f)
        // The column reuses nodeFactory and the setter references taken for the row, since every
        // node in this function is created the same way.
        val columnPolicy = l0.s_2.a(l0.d_2.c, S0.c_2.a_2.m, restartComposer, 0)
        val columnKey = restartComposer.P
        val columnLocals = restartComposer.P()
        val columnMaterialized = androidx.compose.ui.c_2.c(restartComposer, columnModifier)
        restartComposer.q()
        if (restartComposer.O) {
            restartComposer.u(nodeFactory)
        } else {
            restartComposer.A()
        }
        M1_2.a(restartComposer, columnPolicy, setMeasurePolicy)
        M1_2.a(restartComposer, columnLocals, setLocals)
        if (restartComposer.O || restartComposer.f() != columnKey) {
            c0.c_2.a(columnKey, restartComposer, columnKey, setCompoundKey)
        }
        M1_2.a(restartComposer, columnMaterialized, setModifier)

        // Header row: reviewer name and date.
        val headerModifier = androidx.compose.foundation.layout.g_2.j(modifierCompanion, 0.0f, 0.0f, Dimens.horizontalPadding(restartComposer), 0.0f,
                11)
        val start = l0.d_2.a
        val headerPolicy = B0_2.b(start, centerVertically, restartComposer, 0)
        val headerKey = restartComposer.P
        val headerLocals = restartComposer.P()
        val headerMaterialized = androidx.compose.ui.c_2.c(restartComposer, headerModifier)
        restartComposer.q()
        if (restartComposer.O) {
            restartComposer.u(nodeFactory)
        } else {
            restartComposer.A()
        }
        M1_2.a(restartComposer, headerPolicy, setMeasurePolicy)
        M1_2.a(restartComposer, headerLocals, setLocals)
        if (restartComposer.O || restartComposer.f() != headerKey) {
            c0.c_2.a(headerKey, restartComposer, headerKey, setCompoundKey)
        }
        M1_2.a(restartComposer, headerMaterialized, setModifier)
        val rowScope = E0_2.a
        val nameStyle = (restartComposer.I(s4_2.b) as r4_2).i
        val nameModifier = rowScope.a(modifierCompanion, 1.0f, true)
        i4_2.b(item.reviewerName, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle, restartComposer, 0, 3120, 55292)
        val contentAlpha = s0_2.a_5
        G0.B_2.a(contentAlpha.b(0.54f), O0.b_2.b(-1148555270, { dateComposer: G0.k_2, dateChanged: Int ->
            if ((dateChanged and 3) == 2 && dateComposer.r()) {
                dateComposer.w()
            } else {
                val context = dateComposer.I(AndroidCompositionLocals_androidKt.b_4) as Context
                val review = item
                // The pattern comes from a string resource and is always formatted with
                // Locale.JAPANESE, whatever the device locale. A new SimpleDateFormat is built
                // each time this block runs, and format throws IllegalArgumentException if
                // createdAt is neither a Date nor a Number.
                val pattern = context.getString(2131953078)
                val date = SimpleDateFormat(pattern, Locale.JAPANESE).format(review.createdAt)
                i4_2.b(date, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        (dateComposer.I(s4_2.b) as r4_2).l, dateComposer, 0, 3072, 57342)
            }
        }, restartComposer), restartComposer, 56)
        restartComposer.T(true)
        G0_2.a(restartComposer, androidx.compose.foundation.layout.i_2.g(modifierCompanion, 4f))

        // Rating row: icon and label.
        val ratingPolicy = B0_2.b(start, S0.c_2.a_2.k, restartComposer, 48)
        val ratingKey = restartComposer.P
        val ratingLocals = restartComposer.P()
        val ratingMaterialized = androidx.compose.ui.c_2.c(restartComposer, modifierCompanion)
        restartComposer.q()
        if (restartComposer.O) {
            restartComposer.u(nodeFactory)
        } else {
            restartComposer.A()
        }
        M1_2.a(restartComposer, ratingPolicy, setMeasurePolicy)
        M1_2.a(restartComposer, ratingLocals, setLocals)
        if (restartComposer.O || restartComposer.f() != ratingKey) {
            c0.c_2.a(ratingKey, restartComposer, ratingKey, setCompoundKey)
        }
        M1_2.a(restartComposer, ratingMaterialized, setModifier)
        val rating = item.rating
        // These when expressions list each Review.Rating constant without an else, so adding a
        // constant fails to compile until icon, colour and label all handle it.
        val icon = when (rating) {
            Review.Rating.Good -> "\uf125"
            Review.Rating.Normal -> "\uf127"
            Review.Rating.Bad -> "\uf126"
        }
        val iconColor = when (rating) {
            Review.Rating.Good -> AppColors.ratingGood
            Review.Rating.Normal -> AppColors.ratingNormal
            Review.Rating.Bad -> AppColors.ratingBad
        }
        // The icon code is passed with the rating colour and IconFont.fontFamily; the label below
        // gets neither, so it keeps the defaults of i4_2.b.
        i4_2.b(icon, null, iconColor, 0L, null, null, IconFont.fontFamily(restartComposer), 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 0, 0,
                131002)
        G0_2.a(restartComposer, androidx.compose.foundation.layout.i_2.q(modifierCompanion, 8f))
        val context = restartComposer.I(localContext) as Context
        val label = when (rating) {
            Review.Rating.Good -> context.getString(2131953081)
            Review.Rating.Normal -> context.getString(2131953083)
            Review.Rating.Bad -> context.getString(2131953076)
        }
        i4_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 0, 0, null, null, restartComposer, 0, 48,
                129022)
        restartComposer.T(true)
        // On restartComposer, K with a key and a later T(false) bracket every conditional or
        // cached block in this file; here they wrap the optional comment.
        restartComposer.K(-732532989)
        // An empty comment skips the whole block, including the 8 given as its second padding
        // value.
        if (item.comment.length > 0) {
            G0.B_2.a(contentAlpha.b(0.54f), O0.b_2.b(-1859778831, { commentComposer: G0.k_2, commentChanged: Int ->
                if ((commentChanged and 3) == 2 && commentComposer.r()) {
                    commentComposer.w()
                } else {
                    i4_2.b(item.comment,
                            androidx.compose.foundation.layout.g_2.j(androidx.compose.foundation.layout.i_2.e(androidx.compose.ui.d_2.a_2.a,
                            1.0f), 0.0f, 8f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, commentComposer, 48, 0, 131068)
                }
            }, restartComposer), restartComposer, 56)
        }
        restartComposer.T(false)
        // M0_2.a runs for every item, with or without a comment, and takes spacing as its second
        // padding value.
        M0_2.a(androidx.compose.foundation.layout.g_2.j(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13), 0L, 0.0f, 0.0f, restartComposer, 6, 14)
        // These close the column and then the outer row, matching their q() calls in reverse
        // order.
        restartComposer.T(true)
        restartComposer.T(true)
    }
    val scope = restartComposer.V()
    if (scope != null) {
        // The recompose object is built from changed, not dirty, like every other *Recompose
        // object in this file.
        scope.d = OrderItemRecompose(item, onClickPost, changed)
    }
}

fun OrderList(
    lazyListState: m0.E_2,
    userInfo: ReviewSummaryUiState,
    orderListItems: List<Review>,
    showLoading: Boolean,
    onClickSummaryAction: (SummaryClickAction) -> Unit,
    onClickOrder: (Review) -> Unit,
    composer: G0.k_2,
    changed: Int
) {
    val restartComposer = composer.o(-38055258)
    var dirty: Int
    // There are six 3-bit slots from bit 1 upward, where the higher value means changed:
    // lazyListState 4/2, userInfo 32/16, orderListItems 256/128, showLoading 2048/1024,
    // onClickSummaryAction 16384/8192 and onClickOrder 131072/65536.
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.J(lazyListState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.J(userInfo)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.k(orderListItems)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.c(showLoading)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.k(onClickSummaryAction)) 16384 else 8192)
    }
    val fullDirty = if ((0x30000 and changed) == 0) dirty or (if (restartComposer.k(onClickOrder)) 131072 else 65536) else dirty
    // 0x12493 keeps bit 0 plus each slot's unchanged bit. The target 74898 is
    // 2+16+128+1024+8192+65536, so w() is reached only when all six slots read unchanged and r()
    // is true.
    if ((0x12493 and fullDirty) == 74898 && restartComposer.r()) {
        restartComposer.w()
    } else {
        // Full-size column holding the list and, when empty, the placeholder.
        val columnModifier = androidx.compose.foundation.layout.i_2.d(androidx.compose.ui.d_2.a_2.a, 1.0f)
        val columnPolicy = l0.s_2.a(l0.d_2.c, S0.c_2.a_2.m, restartComposer, 0)
        val compoundKey = restartComposer.P
        val localMap = restartComposer.P()
        val materialized = androidx.compose.ui.c_2.c(restartComposer, columnModifier)
        val nodeFactory = r1.g_2.a_2.b_4
        restartComposer.q()
        if (restartComposer.O) {
            restartComposer.u(nodeFactory)
        } else {
            restartComposer.A()
        }
        M1_2.a(restartComposer, columnPolicy, r1.g_2.a_2.f)
        M1_2.a(restartComposer, localMap, r1.g_2.a_2.e_4)
        val setCompoundKey = r1.g_2.a_2.g
        if (restartComposer.O || restartComposer.f() != compoundKey) {
            c0.c_2.a(compoundKey, restartComposer, compoundKey, setCompoundKey)
        }
        M1_2.a(restartComposer, materialized, r1.g_2.a_2.d_4)
        restartComposer.K(-124142923)
        // OrderListContent is rebuilt when userInfo, onClickSummaryAction, onClickOrder or
        // showLoading is flagged changed, or when k(orderListItems) returns true. Kotlin's Boolean
        // or evaluates every operand, so k(orderListItems) runs on each pass. lazyListState is not
        // captured, so it plays no part.
        val invalid = ((fullDirty and 0x70) == 32) or ((0xe000 and fullDirty) == 16384) or restartComposer.k(orderListItems) or
                ((0x70000 and fullDirty) == 131072) or ((fullDirty and 0x1c00) == 2048)
        var cachedContent = restartComposer.f()
        if (invalid || cachedContent === G0.k_2.a_2.a) {
            val content = OrderListContent(orderListItems, userInfo, onClickSummaryAction, onClickOrder, showLoading)
            restartComposer.C(content)
            cachedContent = content
        }
        val listContent = cachedContent as Function1<*, *>
        restartComposer.T(false)
        // (fullDirty shl 3) and 0x70 moves lazyListState's slot from bits 1-3 to bits 4-6, where
        // its second-argument position sits; for example, 4 becomes 32.
        m0.b_2.a(null, lazyListState, null, false, null, null, null, false, listContent, restartComposer, (fullDirty shl 3) and 0x70, 253)
        restartComposer.K(-124111143)
        // PlaceholderScreen is added after the list in the same column only when orderListItems is
        // empty; showLoading plays no part in that choice.
        if (orderListItems.isEmpty()) {
            PlaceholderScreen(0, restartComposer)
        }
        restartComposer.T(false)
        restartComposer.T(true)
    }
    val scope = restartComposer.V()
    if (scope != null) {
        scope.d = OrderListRecompose(lazyListState, userInfo, orderListItems, showLoading, onClickSummaryAction, onClickOrder, changed)
    }
}

fun OrderHistoryScreen(
    userName: String,
    reviewListItemUiStates: List<ReviewTabUiState>,
    reviewSummaryUiStates: List<ReviewSummaryUiState>,
    snackBarHostState: AppSnackbarHostState,
    clickActions: (ReviewClickAction) -> Unit,
    onTabChanged: (TransactionType) -> Unit,
    onLoadMore: () -> Unit,
    modifier: androidx.compose.ui.d_2?,
    defaultType: TransactionType?,
    composer: G0.k_2,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.o(-1220042527)
    var dirty: Int
    // The first seven parameters use the same 3-bit layout as OrderList, and onLoadMore takes
    // 1048576 for changed and 524288 for unchanged.
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.J(userName)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.k(reviewListItemUiStates)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.k(reviewSummaryUiStates)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.J(snackBarHostState)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.k(clickActions)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.k(onTabChanged)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.k(onLoadMore)) 1048576 else 524288)
    }
    // 0xc00000 sets both bits of modifier's slot, so modifier is never compared and always
    // contains the 0x400000 unchanged bit.
    var fullDirty = 0xc00000 or dirty
    // defaultType is the ninth parameter, so its defaults bit is 1 shl 8 = 0x100.
    val typeDefaulted = defaults and 0x100
    var type: TransactionType?
    if (typeDefaulted != 0) {
        // When defaults bit 0x100 is set, defaultType counts as unchanged and is later replaced by
        // TransactionType.All.
        fullDirty = 0x6c00000 or dirty
        type = defaultType
    } else if ((0x6000000 and changed) == 0) {
        type = defaultType
        // Otherwise the type slot becomes 67108864 when J(defaultType) returns true and 33554432
        // when it returns false.
        fullDirty = fullDirty or (if (restartComposer.J(defaultType)) 67108864 else 33554432)
    } else {
        type = defaultType
    }
    val usedModifier: androidx.compose.ui.d_2?
    if ((fullDirty and 0x2492493) == 38347922 && restartComposer.r()) {
        restartComposer.w()
        // On the skip path usedModifier keeps the caller's modifier; on the full path it becomes
        // modifierCompanion. Either way it goes into the recompose object.
        usedModifier = modifier
    } else {
        val modifierCompanion = androidx.compose.ui.d_2.a_2.a
        // When the defaults bit is clear, the caller must pass a non-null defaultType, otherwise
        // type!! throws NullPointerException. Because defaults is passed on unchanged, a restart
        // sees bit 0x100 again and again uses All.
        type = if (typeDefaulted != 0) TransactionType.All else type
        // The first page is the category's ordinal, so the order of TransactionType must match the
        // pager pages and PositionCollector.
        val initialPage = type!!.ordinal
        restartComposer.K(1548170569)
        // PageCountProvider captures nothing, so it is built once and then reused from f().
        var cachedPageCount = restartComposer.f()
        val empty = G0.k_2.a_2.a
        if (cachedPageCount === empty) {
            cachedPageCount = PageCountProvider()
            restartComposer.C(cachedPageCount)
        }
        val pageCount = cachedPageCount as Function0<*>
        restartComposer.T(false)
        val pagerState = V_2.b(initialPage, pageCount, restartComposer, 384, 2)
        restartComposer.K(1548172687)
        // The page effect is rebuilt when J(pagerState) returns true or onTabChanged's slot is
        // 131072, so a new onTabChanged reaches a new PositionCollector.
        val effectInvalid = restartComposer.J(pagerState) or ((fullDirty and 0x70000) == 131072)
        var cachedEffect = restartComposer.f()
        if (effectInvalid || cachedEffect === empty) {
            // Reports every settled pager page as the selected category.
            val collectPages: suspend J_2.() -> Unit = {
                x1_2.l { pagerState.j() }.a(PositionCollector(onTabChanged))
            }
            cachedEffect = collectPages
            restartComposer.C(cachedEffect)
        }
        val pageEffect = cachedEffect as suspend J_2.() -> Unit
        restartComposer.T(false)
        U_2.d(restartComposer, pagerState, pageEffect)

        // Outer box holding the screen column and the snackbar host.
        val boxPolicy = l0.j_2.e(S0.c_2.a_2.h, false)
        val boxKey = restartComposer.P
        val boxLocals = restartComposer.P()
        val boxMaterialized = androidx.compose.ui.c_2.c(restartComposer, modifierCompanion)
        val nodeFactory = r1.g_2.a_2.b_4
        restartComposer.q()
        if (restartComposer.O) {
            restartComposer.u(nodeFactory)
        } else {
            restartComposer.A()
        }
        val setMeasurePolicy = r1.g_2.a_2.f
        M1_2.a(restartComposer, boxPolicy, setMeasurePolicy)
        val setLocals = r1.g_2.a_2.e_4
        M1_2.a(restartComposer, boxLocals, setLocals)
        val setCompoundKey = r1.g_2.a_2.g
        if (restartComposer.O || restartComposer.f() != boxKey) {
            c0.c_2.a(boxKey, restartComposer, boxKey, setCompoundKey)
        }
        val setModifier = r1.g_2.a_2.d_4
        M1_2.a(restartComposer, boxMaterialized, setModifier)
        // The column fills the box with 1.0f and holds the top bar, then the pager.
        val columnModifier = androidx.compose.foundation.layout.i_2.d(modifierCompanion, 1.0f)
        val columnPolicy = l0.s_2.a(l0.d_2.c, S0.c_2.a_2.m, restartComposer, 0)
        val columnKey = restartComposer.P
        val columnLocals = restartComposer.P()
        val columnMaterialized = androidx.compose.ui.c_2.c(restartComposer, columnModifier)
        restartComposer.q()
        if (restartComposer.O) {
            restartComposer.u(nodeFactory)
        } else {
            restartComposer.A()
        }
        M1_2.a(restartComposer, columnPolicy, setMeasurePolicy)
        M1_2.a(restartComposer, columnLocals, setLocals)
        if (restartComposer.O || restartComposer.f() != columnKey) {
            c0.c_2.a(columnKey, restartComposer, columnKey, setCompoundKey)
        }
        M1_2.a(restartComposer, columnMaterialized, setModifier)

        // Top bar: title and the tab row.
        D3_2.a(S0.j_2.a(modifierCompanion), null, 0L, 0L, null, O_2.a, O0.b_2.b(1776784409, { barComposer: G0.k_2, barChanged: Int ->
            if ((barChanged and 3) == 2 && barComposer.r()) {
                barComposer.w()
            } else {
                val barCompanion = androidx.compose.ui.d_2.a_2.a
                val barPolicy = l0.s_2.a(l0.d_2.c, S0.c_2.a_2.m, barComposer, 0)
                // This block works on barComposer with other calls than the outer nodes. It reads
                // the key with D() and the locals with z(), calls G0.i_2.b() when t() is null,
                // tests l() instead of O and closes with H().
                val barKey = barComposer.D()
                val barLocals = barComposer.z()
                val barMaterialized = androidx.compose.ui.c_2.c(barComposer, barCompanion)
                val barNodeFactory = r1.g_2.a_2.b_4
                if (barComposer.t() == null) {
                    G0.i_2.b()
                }
                barComposer.q()
                if (barComposer.l()) {
                    barComposer.u(barNodeFactory)
                } else {
                    barComposer.A()
                }
                M1_2.a(barComposer, barPolicy, r1.g_2.a_2.f)
                M1_2.a(barComposer, barLocals, r1.g_2.a_2.e_4)
                val setBarKey = r1.g_2.a_2.g
                if (barComposer.l() || barComposer.f() != barKey) {
                    f0_2.a(barKey, barComposer, barKey, setBarKey)
                }
                M1_2.a(barComposer, barMaterialized, r1.g_2.a_2.d_4)
                val name = userName
                val title: String
                // An empty userName picks the resource that takes no arguments. Any other name is
                // passed in the argument array to w1.g_2.b with the other resource id.
                if (name.length == 0) {
                    title = StringGroups.stringResource(barComposer, 1865380689, 2131953084, barComposer)
                } else {
                    barComposer.K(1865493312)
                    title = w1.g_2.b(2131953085, arrayOf<Any>(name), barComposer)
                    barComposer.B()
                }
                val elevation = 0f
                barComposer.K(-1602384244)
                val actions = clickActions
                // The header click wrapper is tested with J(clickActions) on barComposer rather
                // than through the outer dirty mask, and is rebuilt only when that returns true or
                // the slot holds the marker.
                val actionsChanged = barComposer.J(actions)
                var cachedHeaderClick = barComposer.f()
                if (actionsChanged || cachedHeaderClick === G0.k_2.a_2.a) {
                    cachedHeaderClick = HeaderClick(actions)
                    barComposer.C(cachedHeaderClick)
                }
                val onHeaderClick = cachedHeaderClick as () -> Unit
                barComposer.B()
                // AppTopBar gets an elevation of 0f; HistoryTabs follows in the same column and
                // shares pagerState with the pager below.
                AppTopBar(title, onHeaderClick, null, 0L, 0L, elevation, null, barComposer, 196608, 92)
                HistoryTabs(pagerState, barComposer, 0)
                barComposer.H()
            }
        }, restartComposer), restartComposer, 1572870, 30)
        // There is one state per page from m0.J_2.a, looked up by page, so the pager must not
        // offer more than three pages.
        val pageListStates = listOf(m0.J_2.a(restartComposer), m0.J_2.a(restartComposer), m0.J_2.a(restartComposer))
        val centerVertically = S0.c_2.a_2.j
        p0.B_2.a(pagerState, androidx.compose.foundation.layout.i_2.d(modifierCompanion, 1.0f), null, null, 0, 0.0f, centerVertically, null, false, false,
                null, null, null, O0.b_2.b(-1546975361, { _: p0.O_2, page: Int, pageComposer: G0.k_2, _: Int ->
            val tabState = reviewListItemUiStates[page]
            val listState = pageListStates[page]
            // ReviewPageContent receives the list state and tab state picked by page, plus the
            // full summary list, the page index, clickActions and onLoadMore; tabState.state is
            // passed to k0_2.b with the 400 value from d0.m_2.d.
            k0_2.b(tabState.state, null, d0.m_2.d(400, 0, null, 6), null,
                    O0.b_2.b(1815647294, ReviewPageContent(listState, reviewSummaryUiStates, page, tabState, clickActions, onLoadMore), pageComposer), pageComposer, 24960, 10)
        }, restartComposer), restartComposer, 1572912, 3072, 8124)
        restartComposer.T(true)
        // (fullDirty shr 9) and 0xe moves snackBarHostState's slot from bits 10-12 down to bits
        // 1-3; for example, 2048 becomes 4 and 1024 becomes 2.
        AppSnackbarHost(snackBarHostState, null, null, restartComposer, (fullDirty shr 9) and 0xe, 6)
        restartComposer.T(true)
        usedModifier = modifierCompanion
    }
    val scope = restartComposer.V()
    if (scope != null) {
        scope.d = OrderHistoryScreenRecompose(userName, reviewListItemUiStates, reviewSummaryUiStates, snackBarHostState, clickActions, onTabChanged,
                onLoadMore, usedModifier, type, changed, defaults)
    }
}

fun HistoryTabs(pagerState: p0.b_2, composer: G0.k_2, changed: Int) {
    val restartComposer = composer.o(-293210854)
    val dirty: Int
    if ((changed and 6) == 0) {
        // Only pagerState is tracked: 4 when J(pagerState) returns true, 2 otherwise.
        dirty = (if (restartComposer.J(pagerState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // It skips only when bit 1 is set, bit 0 is clear and r() returns true.
    if ((dirty and 3) == 2 && restartComposer.r()) {
        restartComposer.w()
    } else {
        val remembered = restartComposer.f()
        // When f() holds G0.k_2.a_2.a, a value is built through f.o_2.a from
        // U_2.g(EmptyCoroutineContext); otherwise the stored one is used. Its a field supplies
        // coroutineScope.
        val coroutineScope = ((if (remembered === G0.k_2.a_2.a) f.o_2.a(U_2.g(EmptyCoroutineContext, restartComposer), restartComposer) else remembered) as F_2).a
        // HistoryTabsContent gets pagerState and coroutineScope. (dirty and 0xe) forwards the
        // pager slot unchanged as the first argument, and 0x6000 fills the fifth argument's slot,
        // where the content lambda sits.
        AppTabRow(
            pagerState,
            androidx.compose.foundation.layout.i_2.g(androidx.compose.ui.d_2.a_2.a, Dimens.tabHeight),
            AppColors.tabBackground,
            0L,
            O0.b_2.b(643066938, HistoryTabsContent(pagerState, coroutineScope), restartComposer),
            restartComposer,
            (dirty and 0xe) or 0x6000
        )
    }
    val scope = restartComposer.V()
    if (scope != null) {
        scope.d = HistoryTabsRecompose(pagerState, changed)
    }
}
