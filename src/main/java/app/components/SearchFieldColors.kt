package app.components

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A search field's colours: [textColor] text on no background. */
@Composable
fun searchFieldColors(textColor: Color): TextFieldColors =
    TextFieldDefaults.textFieldColors(textColor = textColor, backgroundColor = Color.Transparent)
