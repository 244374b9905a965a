/*
 * Builds the first step of a registration form with Compose Material and connects it to a view
 * model. SignUpRoute ties the view model to the lifecycle, forwards its effect stream, and passes
 * its uiState and handlers to SignUpScreen. SignUpScreen lays out small composables in a scrolling
 * column. Every field value comes down from RegistrationFormState, and every edit goes back up
 * through a callback, so the view model owns the form data. Only the overflow menu and the
 * mail-detail section keep local remembered state. Dialogs and the loading overlay appear from
 * flags on uiState and are drawn in a Box above the scrolling content.
 */
package app.auth.ui

import jp.co.ixralia.fril.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth2.Gender
import app.auth2.RegisterFlag
import app.auth2.RegisterStatus
import app.common2.throttleFunction1
import app.messaging.resolveComposable
import app.theme.AppTheme
import app.theme.ButtonSize
import app.theme.ColorDefaults
import app.theme.linkStyles
import app.ui.ActionCard
import app.ui.AlertDialog
import app.ui.DatePickerDialog
import app.ui.LoadingIndicator
import app.ui.TextFieldString
import app.ui.TopAppBar
import app.ui.textFieldColors
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.enums.EnumEntries
import jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel
import jp.co.ixralia.fril.ui.auth.UserRegistrationEffect

/**
 * 同意項目などに使う汎用チェックボックス項目。
 *
 * - [text]を表示ラベルとして表示します。
 * - 行全体がトグル対象で、操作後の値を[onCheckedChange]へ通知します。
 */
@Composable
internal fun CheckboxItem(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // toggleable on the whole Row makes the label and the padding one click target. A tap sends
    // the negation of checked to onCheckedChange. The row keeps no state of its own, so the box
    // stays as it is until the caller passes the new value back in as checked.
    Row(
        modifier = modifier
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = onCheckedChange,
            )
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null onCheckedChange the Checkbox only displays the value and takes no clicks
        // itself, so taps on the box also reach the Row's toggleable and there is a single toggle
        // path.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
        )
        Text(text = text)
    }
}

/**
 * 見出し付きの選択欄。下線付きのテキストをクリックすると[onClick]を呼び出します。
 */
@Composable
internal fun ClickableText(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caption above the value always comes from the same fixed resource, whatever text is
    // passed in, so this composable serves only the field that shows that caption.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(text = stringResource(id = R.string.sign_up_birthday_caption))
        }
        // Takes its colours from the shared text-field colour set, so the underline matches the
        // real text fields on the screen.
        val colors = ColorDefaults.textFieldColors()
        // This interaction source is never attached to anything, so it emits no focus or press
        // events and indicatorColor always resolves to the enabled, unfocused, non-error colour.
        val interactionSource = remember { MutableInteractionSource() }
        val indicatorColor by colors.indicatorColor(
            enabled = true,
            isError = false,
            interactionSource = interactionSource,
        )
        // A null text is shown as an empty string, so the underline and the click target stay in
        // place before any value is chosen.
        Text(
            text = text ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .drawBehind {
                    // テキスト欄と同じ見た目にするため、下端にインジケーター線を描画する
                    val strokeWidth = 1.dp.toPx()
                    // Centring the stroke half its width above the bottom edge keeps the whole
                    // line inside the bounds. For example, with a height of 40px and a stroke of
                    // 3px, y is 38.5 and the line covers 37 to 40px.
                    val y = size.height - strokeWidth / 2
                    drawLine(
                        color = indicatorColor,
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = strokeWidth,
                    )
                }
                .clickable { onClick() },
        )
    }
}

/**
 * 見出しと読み取り専用の値を並べて表示するラベル。
 */
@Composable
fun SectionCaption(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caption comes from a fixed resource, and text is shown under it as a read-only
    // caption-styled value with no input or click handling.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(text = stringResource(id = R.string.sign_up_account_caption))
        }
        Text(
            text = text,
            style = MaterialTheme.typography.caption,
        )
    }
}

/**
 * キャンペーンメールとメールマガジンの受信設定を切り替えるためのラジオグループ。
 * 補足説明は開閉できます。
 */
@Composable
internal fun ProfileDropdowns(
    mailCampaign: RegisterStatus,
    mailEMagazine: RegisterFlag,
    onMailCampaignChanged: (RegisterStatus) -> Unit,
    onMailEMagazineChanged: (RegisterFlag) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered locally and not held in the view model, so the detail section closes again
    // whenever this composable leaves the composition.
    var isDetailExpanded by remember { mutableStateOf(false) }
    // Animates between 0 and 180 degrees, so the down arrow turns to point up while the detail
    // text is shown.
    val arrowRotation by animateFloatAsState(targetValue = if (isDetailExpanded) 180f else 0f)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(text = stringResource(id = R.string.sign_up_mail_caption))
        }
        Text(
            text = stringResource(id = 2131953381),
            style = MaterialTheme.typography.caption,
        )
        // Both radio groups are fully controlled: the selection shown is whatever the caller
        // passes, and a tap only reports the chosen entry back through the callback.
        EnumRadioGroup(
            title = stringResource(id = 2131953390),
            entries = RegisterStatus.entries,
            label = { stringResource(it.displayNameResId) },
            selected = mailCampaign,
            onSelected = onMailCampaignChanged,
            modifier = Modifier.padding(top = 8.dp),
        )
        EnumRadioGroup(
            title = stringResource(id = 2131953395),
            entries = RegisterFlag.entries,
            label = { stringResource(it.displayNameResId) },
            selected = mailEMagazine,
            onSelected = onMailEMagazineChanged,
            modifier = Modifier.padding(top = 8.dp),
        )
        // Only this right-aligned row toggles the detail section. Clicking anywhere in it flips
        // isDetailExpanded.
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .clickable { isDetailExpanded = !isDetailExpanded },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(text = stringResource(id = R.string.sign_up_mail_detail_toggle))
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(arrowRotation),
                )
            }
        }
        // The detail text enters and leaves with the default AnimatedVisibility transitions, and
        // the column grows or shrinks to fit it.
        AnimatedVisibility(visible = isDetailExpanded) {
            Text(
                text = stringResource(id = R.string.sign_up_mail_detail),
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * 会員登録でユーザーに表示する注意事項をまとめたブロック。
 */
@Composable
internal fun AccountNotice(
    modifier: Modifier = Modifier,
) {
    // Shows static content only, with no parameters besides modifier: two captioned explanations,
    // each followed by an illustration, and then a footer line.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(text = stringResource(id = R.string.sign_up_notice_caption))
        }
        Text(
            text = stringResource(id = 2131953391),
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.caption,
        )
        // aspectRatio is width divided by height from the painter's intrinsic size, so the image
        // keeps its proportions at full width. A 600 by 300 painter gives 2.0, so at 320dp wide it
        // is drawn 160dp tall.
        val firstPainter = painterResource(id = 2131231066)
        Image(
            painter = firstPainter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(firstPainter.intrinsicSize.width / firstPainter.intrinsicSize.height),
        )
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(text = stringResource(id = R.string.sign_up_notice_second_caption))
        }
        Text(
            text = stringResource(id = 2131953396),
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.caption,
        )
        // The second illustration is scaled the same way, from its own intrinsic width and height.
        val secondPainter = painterResource(id = 2131231067)
        Image(
            painter = secondPainter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(secondPainter.intrinsicSize.width / secondPainter.intrinsicSize.height),
        )
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(text = stringResource(id = R.string.sign_up_notice_footer))
        }
    }
}

/**
 * 性別を選択するためのラジオボタングループ。選択肢は[Gender.entries]から生成し、
 * 選択された[Gender]を[onGenderChanged]へ渡します。
 */
@Composable
fun GenderDropdown(
    gender: Gender,
    onGenderChanged: (Gender) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Builds its radio buttons from Gender.entries in declaration order and adds a dimmed note
    // below them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        EnumRadioGroup(
            title = stringResource(id = 2131953384),
            entries = Gender.entries,
            label = { stringResource(it.displayNameResId) },
            selected = gender,
            onSelected = onGenderChanged,
        )
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(text = stringResource(id = R.string.sign_up_gender_note))
        }
    }
}

/**
 * 招待コードなど単一行の入力項目。`null`は空文字として[TextFieldString]に渡します。
 */
@Composable
internal fun InputField(
    text: String?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null and empty text look the same here. Only user edits, passed through onValueChange,
    // change what is stored.
    val value = text ?: ""
    TextFieldString(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(text = stringResource(id = R.string.sign_up_invite_code_label)) },
        placeholder = { Text(text = stringResource(id = R.string.sign_up_invite_code_placeholder)) },
        singleLine = true,
    )
}

/**
 * 次へ進む前の確認ダイアログ。入力された性別と生年月日を再掲します。
 */
@Composable
internal fun BirthdayConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    gender: Gender,
    date: Date,
    modifier: Modifier = Modifier,
) {
    // Shows the gender label and the birthday for a last check before moving on. It does not
    // dismiss itself: it relies on the caller to stop composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onConfirm()
                },
            ) {
                Text(text = stringResource(id = R.string.sign_up_confirm_ok))
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(id = R.string.sign_up_confirm_cancel))
            }
        },
        title = {
            Text(text = stringResource(id = R.string.sign_up_confirm_title))
        },
        text = {
            val formatter = DateTimeFormatter.ofPattern(stringResource(id = 2131953373), Locale.JAPANESE)
            Column {
                // Shows the gender through the same display name resource used by the radio
                // buttons.
                Text(text = stringResource(gender.displayNameResId))
                // The Date becomes a LocalDate in the device's default zone with the same pattern
                // and locale as the birthday field, so the dialog and the form show the same
                // calendar day.
                Text(text = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().format(formatter))
            }
        },
    )
}

/**
 * ニックネーム入力欄と、エラーメッセージおよび文字数カウンターを表示するカラム。
 */
@Composable
internal fun NicknameField(
    text: String?,
    error: NickNameError?,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Combines the text field, an optional error line and a character counter. One isError flag
    // drives the error styling of all three.
    Column(modifier = modifier) {
        val colors = ColorDefaults.textFieldColors()
        // Any non-null error puts the field into the error state, whatever kind of error it is.
        val isError = error != null
        val value = text ?: ""
        TextFieldString(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { onFocusChanged(it.isFocused) },
            label = { Text(text = stringResource(id = R.string.sign_up_nickname_label)) },
            placeholder = { Text(text = stringResource(id = R.string.sign_up_nickname_placeholder)) },
            hasError = isError,
            singleLine = true,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // A fresh, never-used interaction source means the colour depends only on isError: the
            // error colour when there is an error, otherwise the unfocused indicator colour.
            val interactionSource = remember { MutableInteractionSource() }
            val indicatorColor by colors.indicatorColor(
                enabled = true,
                isError = isError,
                interactionSource = interactionSource,
            )
            if (isError) {
                // requireNotNull throws IllegalArgumentException if the error produces no message.
                // resolveComposable turns the message into display text.
                val message = requireNotNull(error?.toMessage()?.let { resolveComposable(it) })
                // weight(1f) lets the message take the remaining width, so the counter stays at
                // the right edge even for long messages.
                Text(
                    text = message,
                    modifier = Modifier.weight(1f),
                    color = indicatorColor,
                    style = MaterialTheme.typography.caption,
                )
            }
            // The counter shows the current length in UTF-16 chars against a fixed 20 and only
            // displays it. The leading full-width space keeps a gap after the message. For
            // example, three characters of text render as the space followed by "3 / 20".
            Text(
                text = "\u3000%d / %d".format(text?.length ?: 0, 20),
                color = indicatorColor,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * 規約とプライバシーポリシーへのリンクを含む文章。リンク部分のクリックでそれぞれのコールバックを呼び出します。
 */
@Composable
internal fun PolicyLinkText(
    onPolicyClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both link texts are read first because they are passed as format arguments into the full
    // sentence, and their positions in it are then found by text search.
    val policyText = stringResource(id = 2131953406)
    val privacyText = stringResource(id = 2131953408)
    val styles = linkStyles()
    val annotatedText = buildAnnotatedString {
        val fullText = stringResource(id = 2131953407, policyText, privacyText)
        append(fullText)
        // indexOf finds the first occurrence of the link text. If policyText has 4 characters and
        // starts at index 10, the link covers indices 10 to 14, end exclusive.
        val policyStart = fullText.indexOf(policyText)
        // Each LinkAnnotation.Clickable gets the shared linkStyles and calls its callback
        // directly, so the empty tag is never used to tell the links apart.
        addLink(
            LinkAnnotation.Clickable(
                tag = "",
                styles = styles,
                linkInteractionListener = { onPolicyClick() },
            ),
            policyStart,
            policyStart + policyText.length,
        )
        // The privacy link range is found the same way, by the first occurrence of privacyText in
        // the formatted sentence.
        val privacyStart = fullText.indexOf(privacyText)
        addLink(
            LinkAnnotation.Clickable(
                tag = "",
                styles = styles,
                linkInteractionListener = { onPrivacyClick() },
            ),
            privacyStart,
            privacyStart + privacyText.length,
        )
    }
    // The link annotations travel with the AnnotatedString, so no separate click modifier is
    // needed on this Text.
    Text(
        text = annotatedText,
        modifier = modifier,
        style = MaterialTheme.typography.caption,
    )
}

/**
 * 列挙型の全要素を横並びのラジオボタンとして表示し、選択された要素を[onSelected]へ渡します。
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun <T : Enum<T>> EnumRadioGroup(
    title: String,
    entries: EnumEntries<T>,
    label: @Composable (T) -> String,
    selected: T,
    onSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Generic over any enum: entries sets the buttons and their left-to-right order, and label
    // turns each entry into display text within composition.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(text = title)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each entry compares itself with selected by equality, so exactly one button is shown
            // as selected for any non-null selected value.
            entries.forEach { item ->
                val isSelected = item == selected
                // selectable on the whole inner Row makes the button and its label one target.
                // Tapping the entry that is already selected still calls onSelected with it.
                Row(
                    modifier = Modifier
                        .selectable(
                            selected = isSelected,
                            onClick = { onSelected(item) },
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Turns off minimum touch-target enforcement within this scope, so the radio
                    // button keeps its drawn size next to its label. With a null onClick it only
                    // displays the state.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        RadioButton(
                            selected = isSelected,
                            onClick = null,
                        )
                    }
                    // label is a composable lambda, so callers can resolve string resources inside
                    // it, as every call in this file does.
                    Text(text = label(item))
                }
            }
        }
    }
}

/**
 * アイコンと補足テキストを横に並べた表示。
 */
@Composable
internal fun HeaderIllustration(modifier: Modifier = Modifier) {
    // A fixed icon followed by a dimmed note. The icon has no content description, so
    // accessibility services announce only the text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = 2131231043),
            contentDescription = null,
        )
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(text = stringResource(id = R.string.sign_up_footer_note))
        }
    }
}

/**
 * 会員登録画面の本体UIを構成します。
 *
 * ### UI構成
 *
 * 1. 上部の[TopAppBar]に戻るボタンとメニューを表示します。
 * 1. スクロール可能な領域に、ステップ表示、見出し、[SectionCaption]、[NicknameField]、生年月日欄、[GenderDropdown]、[ProfileDropdowns]、[InputField]を並べます。
 * 1. [PolicyLinkText]と[CheckboxItem]で同意を取得します。
 * 1. 「次へ」ボタンは[ActionCard]で表示し、ニックネームにエラーがなく、生年月日が選択済みで、両方の同意がある場合のみ有効にします。
 * 1. 確認ダイアログ表示中は[BirthdayConfirmDialog]を、生年月日選択中は[DatePickerDialog]を表示します。
 *
 * ### イベントハンドリング
 *
 * - UIフィールドの値は[RegistrationFormState]経由で受け取り、変更は各コールバックへ転送します。
 */
@Composable
fun SignUpScreen(
    navigateUp: () -> Unit,
    uiState: RegistrationFormState,
    onClickAction: (ScreenEvent) -> Unit,
    onNicknameChanged: (String) -> Unit,
    onNickNameFocusChanged: (Boolean) -> Unit,
    onGenderChanged: (Gender) -> Unit,
    onMailCampaignRegisterTypeChanged: (RegisterStatus) -> Unit,
    onMailEMagazineRegisterTypeChanged: (RegisterFlag) -> Unit,
    onInviteCodeChanged: (String) -> Unit,
    onPolicyAcceptCheckedChange: (Boolean) -> Unit,
    onParentsAcceptCheckedChange: (Boolean) -> Unit,
    onBirthdaySelected: (Long?) -> Unit,
    onBirthdayPickerDismiss: () -> Unit,
    onNextConfirmed: () -> Unit,
    onNextDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    showBirthdayDialog: Boolean = false,
) {
    // Remembered state for the overflow menu only. It is opened by the icon button and closed by
    // dismissal or by choosing the item.
    val isMenuExpanded = remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
    ) {
        TopAppBar(
            title = stringResource(id = R.string.sign_up_title),
            navigateUp = navigateUp,
            modifier = Modifier.zIndex(1f),
            actions = {
                if (showBirthdayDialog) {
                    // The overflow menu and its icon are composed only when showBirthdayDialog is
                    // true. SignUpRoute fills that from its enabled parameter, which defaults to
                    // false.
                    IconButton(onClick = { isMenuExpanded.value = true }) {
                        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                    }
                    DropdownMenu(
                        expanded = isMenuExpanded.value,
                        onDismissRequest = { isMenuExpanded.value = false },
                    ) {
                        // The menu closes before FillInFormsClick is sent, so it does not stay
                        // open over whatever the event leads to.
                        DropdownMenuItem(
                            onClick = {
                                isMenuExpanded.value = false
                                onClickAction(ScreenEvent.FillInFormsClick)
                            },
                        ) {
                            Text(text = stringResource(id = R.string.sign_up_menu_help))
                        }
                    }
                }
            },
        )

        // Children of the Box added later are drawn above the scrolling Column, so the loading
        // indicator and the dialogs overlay the form.
        Box {
            Column(
                modifier = Modifier
                    .background(AppTheme.backgroundColor)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = AppTheme.horizontalPadding, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Marks this screen as the first registration step in the step display.
                StepIndicator.drawSteps(RegistrationStep.First, Modifier)

                Text(
                    text = stringResource(id = 2131953405),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 16.dp),
                    style = MaterialTheme.typography.h6,
                )

                // The email is shown read-only, so the user cannot edit it on this screen.
                SectionCaption(
                    text = uiState.information.email,
                    modifier = Modifier.padding(top = 16.dp),
                )

                NicknameField(
                    text = uiState.information.nickname,
                    error = uiState.errorMessage,
                    onValueChange = onNicknameChanged,
                    onFocusChanged = onNickNameFocusChanged,
                    modifier = Modifier.padding(top = 16.dp),
                )

                // A null birthday gives null text, so ClickableText shows an empty underlined row.
                // Otherwise the Date is formatted as a LocalDate in the default zone.
                val birthdayText = uiState.information.birthday?.let { birthday ->
                    val formatter = DateTimeFormatter.ofPattern(stringResource(id = 2131953373), Locale.JAPANESE)
                    birthday.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().format(formatter)
                }
                // A tap only sends BirthdayClick. The picker appears further down only after the
                // view model sets lastResult.
                ClickableText(
                    text = birthdayText,
                    onClick = { onClickAction(ScreenEvent.BirthdayClick) },
                )

                GenderDropdown(
                    gender = uiState.information.gender,
                    onGenderChanged = onGenderChanged,
                    modifier = Modifier.padding(top = 16.dp),
                )

                ProfileDropdowns(
                    mailCampaign = uiState.information.mailCampaignRegisterType,
                    mailEMagazine = uiState.information.mailEMagazineRegisterType,
                    onMailCampaignChanged = onMailCampaignRegisterTypeChanged,
                    onMailEMagazineChanged = onMailEMagazineRegisterTypeChanged,
                    modifier = Modifier.padding(top = 16.dp),
                )

                InputField(
                    text = uiState.information.inviteCode,
                    onValueChange = onInviteCodeChanged,
                )

                PolicyLinkText(
                    onPolicyClick = { onClickAction(ScreenEvent.TermsOfUseClick) },
                    onPrivacyClick = { onClickAction(ScreenEvent.PrivacyPolicyClick) },
                    modifier = Modifier.padding(top = 8.dp),
                )

                CheckboxItem(
                    text = stringResource(id = 2131953403),
                    checked = uiState.isPolicyAccepted,
                    onCheckedChange = onPolicyAcceptCheckedChange,
                )

                CheckboxItem(
                    text = stringResource(id = 2131953401),
                    checked = uiState.isParentsAccepted,
                    onCheckedChange = onParentsAcceptCheckedChange,
                )

                // All four conditions must hold. For example, with no nickname error, a chosen
                // birthday and the policy accepted but the parents box unticked, the button stays
                // disabled.
                val isNextEnabled = uiState.errorMessage == null &&
                    uiState.information.birthday != null &&
                    uiState.isPolicyAccepted &&
                    uiState.isParentsAccepted
                // NextClick goes through the throttled onClickAction like the other screen events.
                // The confirmation dialog appears only when the view model sets isEnabled.
                ActionCard(
                    onClick = { onClickAction(ScreenEvent.NextClick) },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .widthIn(min = 144.dp),
                    enabled = isNextEnabled,
                    buttonSize = ButtonSize.Large,
                ) {
                    Text(text = stringResource(id = R.string.sign_up_next))
                }

                HeaderIllustration(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp),
                )
            }

            // isSubmitting, isEnabled and lastResult are State holders, and reading .value here
            // makes the Box recompose when they change.
            if (uiState.isSubmitting.value) {
                LoadingIndicator()
            }

            if (uiState.isEnabled.value) {
                // requireNotNull throws if the flag is set while no birthday is stored. From this
                // screen, NextClick is only sent once isNextEnabled has confirmed that a birthday
                // exists.
                BirthdayConfirmDialog(
                    onDismiss = { onNextDismiss() },
                    onConfirm = { onNextConfirmed() },
                    gender = uiState.information.gender,
                    date = requireNotNull(uiState.information.birthday),
                )
            }

            // A non-null lastResult both opens the date picker and supplies its initial selection
            // in epoch millis.
            uiState.lastResult.value?.let { initialMillis ->
                DatePickerDialog(
                    { (year, month, day) ->
                        onBirthdaySelected(LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
                    },
                    onBirthdayPickerDismiss,
                    Modifier,
                    initialMillis,
                )
            }
        }
    }
}

/**
 * [RakutenMemberInfoViewModel]と会員登録画面を接続します。ViewModelからのイベントは[onEvent]へ転送します。
 */
@Composable
internal fun SignUpRoute(
    navigateUp: () -> Unit,
    onEvent: (UserRegistrationEffect) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: RakutenMemberInfoViewModel = viewModel(),
    enabled: Boolean = false,
) {
    // Uses the current LocalLifecycleOwner, so both effects follow the lifecycle of the host
    // composing this route.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Registers the view model as a lifecycle observer and removes it on dispose. The view model
    // must be a LifecycleObserver, and a change of view model or owner swaps the registration.
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }
    // Collects the view model's events only while the lifecycle is at least STARTED. Collection
    // stops on stop and restarts on start. A new onEvent instance restarts the effect, which
    // closes the current collection and opens a new one.
    LaunchedEffect(viewModel, lifecycleOwner, onEvent) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.event.collect { onEvent(it) }
        }
    }
    // uiState is read from the view model on each composition and handed down unchanged. Its State
    // fields drive recomposition lower down.
    val uiState = viewModel.uiState
    // 連打による多重実行を防ぐため、クリック操作は間引いてから渡す
    val onClickAction = throttleFunction1 { action: ScreenEvent -> viewModel.onClickAction(action) }

    // Every form callback delegates one-to-one to a view model method. Only screen clicks pass
    // through the throttled wrapper, and enabled reaches the screen as showBirthdayDialog.
    SignUpScreen(
        navigateUp = navigateUp,
        uiState = uiState,
        onClickAction = onClickAction,
        onNicknameChanged = { viewModel.onNicknameChanged(it) },
        onNickNameFocusChanged = { viewModel.onNickNameFocusChanged(focused = it) },
        onGenderChanged = { viewModel.onGenderChanged(it) },
        onMailCampaignRegisterTypeChanged = { viewModel.onMailCampaignChanged(it) },
        onMailEMagazineRegisterTypeChanged = { viewModel.onMailEMagazineChanged(it) },
        onInviteCodeChanged = { viewModel.onInviteCodeChanged(it) },
        onPolicyAcceptCheckedChange = { viewModel.onPolicyChanged(it) },
        onParentsAcceptCheckedChange = { viewModel.onParentsChanged(it) },
        onBirthdaySelected = { viewModel.onBirthdaySelected(it) },
        onBirthdayPickerDismiss = { viewModel.onBirthdayPickerDismiss() },
        onNextConfirmed = { viewModel.onNextConfirmed() },
        onNextDismiss = { viewModel.onNextDismiss() },
        modifier = modifier,
        showBirthdayDialog = enabled,
    )
}
