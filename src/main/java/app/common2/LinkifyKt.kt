package app.common2

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.widget.TextView
import java.util.Locale
import kotlin.jvm.internal.Ref

fun linkifyUrls(textView: TextView, listener: MessageSink?) {
    val str = textView.text.toString()

    SpannableStringBuilder(str).also { builder ->
        val pattern = builder.toString()
        val linksFound = Ref.BooleanRef()

        val patternAction = LinkSpanAction(
            pattern = pattern,
            builder = builder,
            found = linksFound,
            listener = listener,
        )

        Patterns.WEB_URL.matcher(str).let { matchPattern ->
            while (matchPattern.find()) {
                val start = matchPattern.start()
                val url = matchPattern.group()

                when {
                    url.lowercase(Locale.getDefault()).contains("https://") -> {
                        patternAction(start, url)
                    }
                }
            }
        }
        // Without LinkMovementMethod the ClickableSpans would never receive clicks.
        if(linksFound.element) {
            textView.text = builder
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
