/*
 * Turns a text into a multi-line layout: the text is split into words, a line count near the
 * square root of the word count is picked with some random extra lines, words are spread randomly
 * over the lines, and lines that are too short are merged into a neighbour. Each line then gets a
 * font from pickFont and is built and calculated, and the result is packed into a TextLayout.
 * Fonts are resolved lazily through the AssetConfig of the bound StateHandler, so stateHandler
 * must be set before the first layout. The two random sources and the font holder are registered
 * in the observables set.
 */
package app.text.design

import android.os.Parcel
import app.geometry.MultiRect
import app.textdesign.TextDesignAttributes
import assets.Asset
import assets.FontAsset

import lines.DefaultLineLayout
import lines.LineLayout
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import particles.ParticleDrawer
import observable.Observable
import observable.Observing
import random.RandomIndex
import observable.register
import text.measure.StringList
import textlayout.TextLayout
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

abstract class TextLayoutDesign : Asset {

    /**
     * Newlines and tabs become spaces so the split on single spaces in layout sees every word
     * boundary; the empty pieces left by runs of spaces are filtered out there.
     */
    open fun preprocessText(inputText: String) = inputText
            .replace('\n', ' ')
            .replace('\t', ' ')

    open fun getMaxLineCount(words: StringList): Int = words.size
    /**
     * Rounds the square root up: 10 words give sqrt(10) ≈ 3.16, so 4 lines.
     */
    open fun getTargetLineCount(words: StringList): Int =
            ceil(sqrt(words.size.toDouble())).toInt()

    open fun pickFont(lineIndex: Int, words: StringList): FontAsset = fontsHolder.value()
    var fontScale = 0f

    open fun adjustLines(inputLines: ArrayList<StringList>) = inputLines

    /**
     * Every subclass reports TextLayoutDesign as its config type.
     */
    final override val configType: Class<out Asset>
        get() = TextLayoutDesign::class.java

    open fun layout(text: String): TextLayout {
        val processedText = preprocessText(text)
        val words = processedText.split(" ")
                .filter { value -> value != "" && value != " " }.toCollection(StringList())

        val targetLineCount = getTargetLineCount(words)

        // Texts under four words keep the target; otherwise randomLines adds an extra count from 0
        // up to max(target * 0.4, 1) truncated, e.g. 0..1 for a target of 4.
        val lineCountWithRandomLines = if (words.size < 4) targetLineCount else
            targetLineCount + randomLines.nextInt(IntRange(0, max(targetLineCount * 0.4f, 1f).toInt()))

        val maxLines = getMaxLineCount(words)
        // With the default maximum of words.size the count never exceeds the word count, so each
        // line receives at least one word.
        val lineCount = min(lineCountWithRandomLines, maxLines)
        val wordCount = words.size
        val wordsForLines = IntArray(lineCount)

        // Empty text gives zero words and zero lines, which passes this check and yields a layout
        // with no lines.
        if (lineCount == 0 && wordCount > 0)
            throw IllegalArgumentException("zero lines by more then zero words")

        // Every line gets one word, the remaining words go to random lines.
        for (i in 0 until lineCount)
            wordsForLines[i] = 1

        for (i in lineCount until wordCount)
            wordsForLines[randomWords.nextInt(lineCount)]++

        val linesList = ArrayList<StringList>()

        var offset = 0
        for (i in 0 until lineCount) {
            val newOffset = offset + wordsForLines[i]
            val newList = words.subList(offset, min(newOffset, words.size)).toCollection(StringList())
            offset = newOffset
            linesList.add(newList)
        }

        // Merge too short lines into the shorter neighbouring line.
        while (true) {
            val wordIndex = linesList.indexOfFirst { it.totalLength() < 3 }
            if (wordIndex > -1) {
                val previousLine = linesList.getOrNull(wordIndex - 1)
                val nextLine = linesList.getOrNull(wordIndex + 1)
                // A missing neighbour counts as Int.MAX_VALUE, so an edge line joins its only
                // neighbour, and a tie goes to the next line, where the words are prepended to
                // keep their order.
                if ((previousLine?.totalLength() ?: Int.MAX_VALUE) <
                        (nextLine?.totalLength() ?: Int.MAX_VALUE)) {
                    previousLine?.addAll(linesList.removeAt(wordIndex))
                } else {
                    // With a single line neither neighbour exists, so the safe call skips
                    // removeAt, the line stays and the loop ends below.
                    nextLine?.addAll(0, linesList.removeAt(wordIndex))
                }
            }

            if (wordIndex <= -1 || linesList.size <= 1) {
                break
            }
        }
        val adjustedLines = adjustLines(linesList)

        // The width is 1000 units less the padding fractions: left 0.1 and right 0.05 leave 850.
        val lines = createLines(adjustedLines, 1000f - 1000f * padding.left - 1000f * padding.right)
        return TextLayout(processedText, adjustedLines, padding, fontScale, lines, createExtraLayout())
    }

    open fun createExtraLayout(): ParticleDrawer? = null

    /**
     * Resolved once on first access via assetConfig, so later changes to fontIdentifiers are not
     * seen.
     */
    val fontsLazy = lazy {
        Array<FontAsset>(fontIdentifiers.size) { i ->
            assetConfig.getAssetById(FontAsset::class.java, fontIdentifiers[i])
        }
    }

    val fonts by fontsLazy

    open fun createLines(lines: ArrayList<StringList>,
                         width: Float): ArrayList<LineLayout> =
            ArrayList<LineLayout>(lines.size).let { result ->
                (0 until lines.size).forEach { i ->

                    val currentLine = createLine(
                            lines[i],
                            i,
                            width,
                            TextDesignAttributes(font = pickFont(i, lines[i]))
                    )
                    currentLine.calculate()
                    result.add(currentLine)
                }
                result
            }

    open fun createLine(words: StringList, index: Int, width: Float, attributes: TextDesignAttributes): LineLayout =
            DefaultLineLayout(words, width, attributes)

    /**
     * Not synchronized, so the first read should come from one thread; reading it before
     * stateHandler is set throws.
     */
    val assetConfig: AssetConfig by lazy(LazyThreadSafetyMode.NONE) {
        val handler = stateHandler ?: throw RuntimeException("You have to call bindStateHandler before " +
                "you can render the layout")
        handler.getStateOf(AssetConfig::class.java)
    }

    val observables: HashSet<Observing> = HashSet()

    /** Adds the random source to the design's set and gives it back. */
    fun <T : Observing> observe(source: T): T = source.also { register(it, observables) }

    val fontsHolder = Observable { fonts }.also { register(it, observables) }

    constructor(identifier: String,
                fontIdentifiers: List<String>) : super(identifier) {
        this.fontIdentifiers = fontIdentifiers
    }

    /**
     * Both random sources join the observables set, as fontsHolder does.
     */
    val randomLines = RandomIndex(0).also { register(it, observables) }
    val randomWords = RandomIndex(0).also { register(it, observables) }

    var stateHandler: StateHandler? = null
    val padding: MultiRect = MultiRect.obtainPermanent()

    var fontIdentifiers: List<String> = emptyList()

    constructor(parcel: Parcel) : super(parcel) {
        // Reads in the same order that writeToParcel writes; a null list throws.
        fontIdentifiers = parcel.createStringArrayList()!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeStringList(fontIdentifiers)
    }
}
