/*
 * Wraps list and action content in material cards that share the note background color.
 * ContentList shows messages in a bordered, padded card with rounded corners, and ActionButton
 * hosts CardContent in a plain full-width card.
 */
package app.valdazo.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date

/**
 * CardContent also uses this as its icon size, so changing it resizes that icon too.
 */
val ItemSpacing = 21.dp

// 2023/01/01 00:00:00 UTC
private val BaseDate = Date(LocalDateTime.of(2023, 1, 1, 0, 0).toInstant(ZoneOffset.UTC).toEpochMilli())

/**
 * Renders the messages inside a bordered card, in list order, with a button calling onClick.
 */
@Composable
fun ContentList(
    contents: List<UiMessage>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth().padding(14.dp),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = ColorPalette.NoteBackground,
        border = BorderStroke(1.dp, Color.DarkGray),
    ) {
        // ValdaZoListContent returns a function, which is invoked at once so that what it emits
        // lands inside the card.
        ValdaZoListContent(contents, onClick)()
    }
}

/* ************************************************************************
 * ボタン
 ************************************************************************ */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike ContentList, this card gets no border, outer padding or custom shape; only full width
    // is added to the caller's modifier.
    Card(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = ColorPalette.NoteBackground,
    ) {
        CardContent(onClick = onClick)
    }
}
