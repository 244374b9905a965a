/*
 * Lays out a profile edit screen from values and callbacks fixed at construction. Calling the
 * instance with the Boolean chooses between a single FullWidthBar and a scrolling column. In the
 * column, the stored fields go unchanged to ShopImageSection, ProfileImageSection, ShopActionRow
 * and EmptyStateView, which appear top to bottom in that order, with a divider before the last.
 * The class keeps no state of its own, so showing new values needs a new instance.
 */
package profile

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui.FullWidthBar

class ProfileEditSection(
    private val modifier: Modifier,
    private val onBackClick: () -> Unit,
    private val bioState: Any?,
    private val bioText: String,
    private val bioHint: String,
    private val onBioChanged: (String) -> Unit,
    private val brandText: String,
    private val brandHint: String,
    private val onBrandChanged: (String) -> Unit,
    private val brandState: Any?,
    private val onBrandClick: () -> Unit,
    private val nameText: String,
    private val nameHint: String,
    private val onNameChanged: (String) -> Unit,
    private val ageText: String,
    private val ageHint: String,
    private val onAgeChanged: (String) -> Unit,
    private val isBusinessUser: Boolean,
    private val onEditBioClick: () -> Unit,
    private val onEditBrandClick: () -> Unit,
    private val onIdentityClick: () -> Unit,
) {
    @Composable
    operator fun invoke(
        configuration: Boolean,
    ) {
        // While the profile is fetched, only the loading state is shown and none of the edit fields
        // are composed.
        if (configuration) {
            FullWidthBar()
        } else {
            // Landscape gets 100.dp on each side and any other orientation gets 16.dp, so on an
            // 800dp-wide landscape screen the content is 600dp wide.
            val horizontalPadding = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) 100.dp else 16.dp
            // padding comes after verticalScroll, so it sits inside the scrolled content and
            // scrolls away with it instead of staying fixed at the edges.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = horizontalPadding, vertical = 16.dp),
            ) {
                ShopImageSection(
                    bioState,
                    bioText,
                    bioHint,
                    brandText,
                    brandHint,
                    onBackClick,
                    onBioChanged,
                    onBrandChanged,
                )
                ProfileImageSection(
                    brandState,
                    nameText,
                    nameHint,
                    ageText,
                    ageHint,
                    onBrandClick,
                    onNameChanged,
                    onAgeChanged,
                )
                ShopActionRow(
                    isBusinessUser,
                    onEditBioClick,
                    onEditBrandClick,
                )
                // The divider carries its own 16.dp vertical margin and separates the action row
                // from EmptyStateView.
                Divider(modifier = Modifier.padding(vertical = 16.dp))
                EmptyStateView(
                    onIdentityClick,
                )
            }
        }
    }
}
