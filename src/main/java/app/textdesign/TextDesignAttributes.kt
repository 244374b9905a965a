package app.textdesign

import android.graphics.Color
import android.graphics.Paint
import assets.FontAsset

/**
 * Font, colours, alignment and line spacing for one text design; instances are mutable, so a
 * changed one changes its hash.
 */
class TextDesignAttributes(
    var font: FontAsset,
    var alignment: Paint.Align = Paint.Align.LEFT
) {
    var tintColor: Int = Color.WHITE
    var textColor: Int = Color.WHITE
    var lineSpacing: Float = 1F

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextDesignAttributes) return false

        if (font != other.font) return false
        if (tintColor != other.tintColor) return false
        if (textColor != other.textColor) return false
        // Float equals compares bit patterns, so NaN matches NaN while 0.0 and -0.0 do not, the
        // same as hashCode.
        return alignment == other.alignment && lineSpacing.equals(other.lineSpacing)
    }

    override fun hashCode(): Int {
        var result = font.hashCode()
        // Ints go in directly; for example tint 1 and text 2 on a font hash of 0 give
        // 31*(31*0+1)+2 = 33 before alignment.
        result = 31 * result + tintColor
        result = 31 * result + textColor
        result = 31 * result + alignment.hashCode()
        result = 31 * result + lineSpacing.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextDesignAttributes(font=$font, tintColor=$tintColor, textColor=$textColor, alignment=$alignment, lineSpacing=$lineSpacing)"
    }

    companion object {
        /**
         * A shared mutable default; anything that changes it changes it for every user.
         */
        @JvmField
        val DEFAULT = TextDesignAttributes(
            FontAsset("", "")
        )
    }
}
