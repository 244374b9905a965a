/*
 * Holds the fixed, parameterless sections of the listing guide as stored lambdas. The header, info
 * and notice lambdas are handed to LazyListScope.item, while buttonLambda needs a ColumnScope.
 * Each lambda delegates to a private object whose scoped Content extension renders one string
 * resource.
 */
package app.button

import jp.co.ixralia.fril.R

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ListingGuideComposables {

    /**
     * Each property is a val in an object, so every list build passes the same lambda instance.
     */
    val headerLambda: @Composable LazyItemScope.() -> Unit = {
        with(HeaderComposable) { Content() }
    }

    val infoLambda: @Composable LazyItemScope.() -> Unit = {
        with(InfoComposable) { Content() }
    }

    val noticeLambda: @Composable LazyItemScope.() -> Unit = {
        with(NoticeComposable) { Content() }
    }

    val buttonLambda: @Composable ColumnScope.() -> Unit = {
        with(ButtonComposable) { Content() }
    }

    /**
     * The header, info and notice objects all render a SectionHeader and differ only in their
     * string resource.
     */
    private object HeaderComposable {

        @Composable
        fun LazyItemScope.Content() {
            SectionHeader(stringResource(R.string.listing_guide_header))
        }
    }

    private object InfoComposable {

        @Composable
        fun LazyItemScope.Content() {
            SectionHeader(stringResource(R.string.listing_guide_info_title))
        }
    }

    private object NoticeComposable {

        @Composable
        fun LazyItemScope.Content() {
            SectionHeader(stringResource(R.string.listing_guide_notice_title))
        }
    }

    private object ButtonComposable {

        /**
         * This one is scoped to ColumnScope rather than LazyItemScope, so it can only be called
         * inside a Column and not as a lazy list item.
         */
        @Composable
        fun ColumnScope.Content() {
            Text(stringResource(R.string.listing_guide_button_title))
        }
    }
}
