package app.settings.compose

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider

class DenseListItemContent(
    private val predicate: (SettingKey) -> Boolean,
    private val item: SettingKey
) : Function3<l0.D0_2, Composer, Int, Unit> {

    @Composable
    override fun invoke(scope: l0.D0_2, composer: Composer, p2: Int) {
        CompositionLocalProvider(
            value = LocalContentAlpha provides 0.54f,
            content = TextFieldContent(predicate, item)
        )
    }
}
