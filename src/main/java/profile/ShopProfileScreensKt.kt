/*
 * Composables for a profile editor screen. ProfileEditForm turns each nullable field value and
 * error into an empty string when null, passes them with the callbacks to ProfileEditSection, and
 * calls that result inside a Crossfade keyed on isFetching. Both image sections show a tappable
 * image with a dark caption badge on top, followed by LabeledTextField instances with fixed
 * maximum lengths. State stays with the caller: each field shows the value passed in and reports
 * edits only through its callback, so the text changes only once the caller passes the new value
 * back.
 */
package profile

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ButtonSize
import app.theme.ColorPalette
import app.theme.FontSizes
import app.ui.SizedButton
import coil.compose.AsyncImage
import jp.co.ixralia.fril.R

/** Cancel and save of the profile editor; while saving, cancel is off and save shows progress. */
@Composable
fun ShopActionRow(isSaving: Boolean, onCancel: () -> Unit, onSave: () -> Unit) {
    // Both buttons have weight 1f, so they split the width left after the 4dp spacer equally.
    Row(modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth()) {
        // While isSaving is true this button is disabled, so onCancel cannot fire during a save.
        // Its loading flag is always false.
        SizedButton(
            onClick = onCancel,
            buttonSize = ButtonSize.Large,
            modifier = Modifier.weight(1f),
            enabled = !isSaving,
            loading = false,
            colors = ButtonDefaults.outlinedButtonColors(),
            border = BorderStroke(1.dp, ColorPalette.divider),
        ) { Text(stringResource(R.string.cancel)) }
        Spacer(modifier = Modifier.width(4.dp))
        // Save stays enabled while saving and only its loading flag follows isSaving. Whether a
        // second tap reaches onSave depends on how SizedButton handles loading.
        SizedButton(
            onClick = onSave,
            buttonSize = ButtonSize.Large,
            modifier = Modifier.weight(1f),
            enabled = true,
            loading = isSaving,
            colors = ButtonDefaults.buttonColors(backgroundColor = ColorPalette.primary, contentColor = ColorPalette.white),
        ) { Text(stringResource(R.string.save)) }
    }
}

/** The editor's body: a loading state until the profile is there, then the form. */
@Composable
fun ProfileEditForm(
    isFetching: Boolean,
    isSaving: Boolean,
    onProfileImageClick: () -> Unit,
    profileImage: Any?,
    nickname: String?,
    nicknameError: String?,
    bio: String?,
    bioError: String?,
    onNicknameChanged: (String) -> Unit,
    onBioChanged: (String) -> Unit,
    shopImage: Any?,
    onShopImageClick: () -> Unit,
    shopName: String?,
    shopNameError: String?,
    onShopNameChanged: (String) -> Unit,
    shopAliasName: String?,
    shopAliasNameError: String?,
    onShopAliasNameChanged: (String) -> Unit,
    onCancelButtonClick: () -> Unit,
    onSaveButtonClick: () -> Unit,
    onShopUrlHelpClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The lambda receives the state being drawn, which can differ from isFetching while the fade
    // runs, so fetching is passed on rather than isFetching. The null-to-empty defaults mean the
    // fields below never receive null.
    Crossfade(targetState = isFetching, label = "profileEditForm") { fetching ->
        ProfileEditSection(
            modifier, onProfileImageClick, profileImage, nickname ?: "", nicknameError ?: "", onNicknameChanged,
            bio ?: "", bioError ?: "", onBioChanged, shopImage, onShopImageClick, shopName ?: "", shopNameError ?: "",
            onShopNameChanged, shopAliasName ?: "", shopAliasNameError ?: "", onShopAliasNameChanged, isSaving,
            onCancelButtonClick, onSaveButtonClick, onShopUrlHelpClick,
        )(fetching)
    }
}

/** The shop URL help row: a tap anywhere on it opens the help. */
@Composable
fun EmptyStateView(onHelpClick: () -> Unit) {
    // The clickable sits on the whole Row, so a tap on either the icon or the text calls
    // onHelpClick.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onHelpClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services, and
        // the text next to it carries the meaning.
        Icon(Icons.Outlined.Info, contentDescription = null, tint = ColorPalette.textSecondary)
        Text(
            stringResource(2131952001),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = FontSizes.body,
        )
    }
}

/** The user's part: the round profile image (a tap picks another), the nickname and the bio. */
@Composable
fun ShopImageSection(
    profileImage: Any?,
    nickname: String,
    nicknameError: String,
    bio: String,
    bioError: String,
    onPickClick: () -> Unit,
    onNicknameChange: (String) -> Unit,
    onBioChange: (String) -> Unit,
) {
    Row(modifier = Modifier.padding(bottom = 24.dp), verticalAlignment = Alignment.CenterVertically) {
        // A 48dp corner radius is half of the 96dp side, so the clip makes a circle. Because clip
        // comes before clickable, the tap ripple is cut to that circle too.
        Box(
            modifier = Modifier.size(96.dp).clip(RoundedCornerShape(48.dp)).clickable(onClick = onPickClick),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // The model is typed Any? and goes to Coil unchanged, so Coil's loaders resolve
            // whatever the caller passes. One drawable serves as both the placeholder while
            // loading and the image shown on error.
            AsyncImage(
                model = profileImage,
                contentDescription = "",
                modifier = Modifier.size(96.dp),
                placeholder = painterResource(2131231063),
                error = painterResource(2131231063),
                contentScale = ContentScale.Crop,
            )
            // The badge is declared after the image, so it is drawn on top of it and placed at the
            // bottom center by contentAlignment.
            EditBadge(stringResource(2131951990))
        }
        Spacer(modifier = Modifier.width(16.dp))
        // maxLength 20 only feeds the counter, because LabeledTextField does not cut the text. The
        // weight gives this field the row width left after the image and spacer.
        LabeledTextField(
            nickname, onNicknameChange, stringResource(2131952004), stringResource(2131952003), nicknameError, 20,
            Modifier.weight(1f),
        )
    }
    // The bio sits outside the Row, below it at full width. It is multi-line, with a counter
    // against 1000.
    LabeledTextField(bio, onBioChange, stringResource(2131951988), stringResource(2131951987), bioError, 1000, singleLine = false)
}

/** The shop's part: the cover image (a tap picks another), the shop name and the alias of its address. */
@Composable
fun ProfileImageSection(
    shopImage: Any?,
    shopName: String,
    shopNameError: String,
    shopAliasName: String,
    shopAliasNameError: String,
    onPickClick: () -> Unit,
    onShopNameChange: (String) -> Unit,
    onShopAliasNameChange: (String) -> Unit,
) {
    // The whole cover area, badge included, calls onPickClick when tapped.
    Box(modifier = Modifier.padding(bottom = 24.dp).fillMaxWidth().clickable(onClick = onPickClick)) {
        // size(160.dp) comes after fillMaxWidth has fixed the width, so the image ends up full
        // width and 160dp tall.
        AsyncImage(
            model = shopImage,
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().size(160.dp),
            placeholder = painterResource(2131230853),
            error = painterResource(2131230853),
            contentScale = ContentScale.Crop,
        )
        // The inner Box gives access to BoxScope.align, which centers the badge over the cover.
        Box(modifier = Modifier.align(Alignment.Center)) { EditBadge(stringResource(2131951991)) }
    }
    LabeledTextField(shopName, onShopNameChange, stringResource(2131952012), stringResource(2131952011), shopNameError, 40)
    // The padding gives this empty Spacer a height of 16dp between the two fields.
    Spacer(modifier = Modifier.padding(bottom = 16.dp))
    // The prefix goes into the field's leading slot, so it stays in front of the alias and is not
    // part of the value passed to onShopAliasNameChange.
    LabeledTextField(
        shopAliasName, onShopAliasNameChange, stringResource(2131952009), stringResource(2131952008), shopAliasNameError, 15,
        prefix = stringResource(2131952010),
    )
}

/**
 * Draws a pill-shaped caption. Clip comes before background so the translucent black fill gets
 * rounded corners, and padding comes after it so the fill extends around the text.
 */
@Composable
private fun EditBadge(text: String) {
    Text(
        text,
        modifier = Modifier.clip(RoundedCornerShape(20.dp)).background(Color(0x8A000000)).padding(horizontal = 12.dp, vertical = 8.dp),
        color = Color.White,
        fontSize = FontSizes.caption,
    )
}

/**
 * A text field with its label and hint; a non-empty error is shown in red below it, next to the
 * count of characters against maxLength. A prefix (the shop address before the alias) is shown
 * in front of the text.
 */
@Composable
fun LabeledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    hint: String,
    error: String,
    maxLength: Int,
    modifier: Modifier = Modifier,
    prefix: String = "",
    singleLine: Boolean = true,
) {
    // The caller's modifier is applied first, so a weight such as the nickname's is kept before
    // the vertical padding is added.
    Column(modifier = modifier.padding(vertical = 4.dp)) {
        // leadingIcon is null when the prefix is empty, so no leading slot is laid out for fields
        // without a prefix.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            placeholder = { Text(hint) },
            leadingIcon = if (prefix.isNotEmpty()) ({ Text(prefix, modifier = Modifier.padding(start = 12.dp)) }) else null,
            isError = error.isNotEmpty(),
            singleLine = singleLine,
        )
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 4.dp)) {
            // The error Text is always present. With an empty error it draws nothing, but its
            // weight still pushes the counter to the right edge.
            Text(error, modifier = Modifier.weight(1f), color = Color(0xFFE53935), fontSize = FontSizes.caption)
            Text(String.format("\u3000%d / %d", value.length, maxLength), color = ColorPalette.textSecondary, fontSize = FontSizes.caption)
        }
    }
}
