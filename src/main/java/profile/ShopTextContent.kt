package profile

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Displays state.iconResId as text through toString(), which means the raw number is shown rather
 * than an icon. Every other argument is passed with its default value, so only the titleSmall
 * style changes how the text looks.
 */
@Composable
fun ShopTextContent(
    state:  ButtonStyle
) {

    Text(
        state.iconResId.toString(), // data
        modifier = Modifier,               // 수정자
        color = Color.Unspecified,        // 텍스트 색상
        fontSize = TextUnit.Unspecified,  // 글꼴 크기
        fontStyle = null,                 // 글꼴 스타일
        fontWeight = null,               // 글꼴 두께
        fontFamily = null,               // 글꼴 모음
        letterSpacing = TextUnit.Unspecified,  // 글자 간격
        textDecoration = null,           // 텍스트 데코레이션
        textAlign = null,                // 텍스트 정렬
        lineHeight = TextUnit.Unspecified, // 줄 높이
        overflow = TextOverflow.Clip,          // 오버플로 처리
        softWrap = true,                 // 줄바꿈 여부
        maxLines = Int.MAX_VALUE,        // 최대 줄 수
        minLines = 1,                    // 최소 줄 수
        onTextLayout = null,             // 텍스트 레이아웃 콜백
        style = MaterialTheme.typography.titleSmall // 기본 텍스트 스타일
    )
}
