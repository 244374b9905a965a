/*
 * Maps each review sentiment to what its summary tile shows: an icon-font symbol, a colour, a
 * title string resource and a count.
 */
package app.ui.history

import jp.co.ixralia.fril.R
import androidx.compose.ui.graphics.Color
import app.items3.Review
import app.theme.ColorPalette

/**
 * score holds the count shown under the title; each subclass fixes only the symbol, sentiment,
 * colour and title.
 */
sealed class ReviewType(val symbol: String, val score: Int) {
    abstract fun getSentiment(): Review.ReviewEvaluation
    abstract fun getColor(): Color
    abstract fun getTitleRes(): Int

    /**
     * Selection is matched through getSentiment, so instances with different counts still match
     * the same sentiment.
     */
    class GoodReview(score: Int) : ReviewType("\uf125", score) {
        override fun getSentiment() = Review.ReviewEvaluation.Good
        override fun getColor() = ColorPalette.goodReview
        override fun getTitleRes() = R.string.good
    }

    class NormalReview(score: Int) : ReviewType("\uf127", score) {
        override fun getSentiment() = Review.ReviewEvaluation.Normal
        override fun getColor() = ColorPalette.normalReview
        override fun getTitleRes() = R.string.normal
    }

    class BadReview(score: Int) : ReviewType("\uf126", score) {
        override fun getSentiment() = Review.ReviewEvaluation.Bad
        override fun getColor() = ColorPalette.badReview
        override fun getTitleRes() = R.string.bad
    }
}
