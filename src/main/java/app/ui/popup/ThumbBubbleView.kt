/*
 * Paints a bubble with a downward arrow behind its text and moves it over a TrimSlider thumb.
 * updatePath rebuilds the outline whenever the size or the arrow offset changes, and onDraw fills
 * it before the text. positionThumb maps slider-relative coordinates to a translation and shifts
 * the arrow by however far the centre moved from xIn. attachHangIn adds the view to a parent;
 * detachSlider removes it.
 */
package app.ui.popup

import jp.co.ixralia.fril.R

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.editor.state.StateHandlerReceiver
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.widgets.TrimSlider
import ly.img.android.pesdk.utils.B_2
import ly.img.android.pesdk.utils.x_2

class ThumbBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0x0
) : AppCompatTextView(context, attrs, defStyleAttr),
    StateHandlerReceiver {
    val density: Float = context.resources.displayMetrics.density
    var slider: TrimSlider? = null
    /**
     * Setting it removes the view from the old parent and adds it to the new one at wrap_content
     * size (-2); null only detaches.
     */
    var hangParent: ViewGroup? = null
        private set(value) {
            val parent = field
            if (parent != null) parent.removeView(this)
            field = value
            value?.addView(this, ViewGroup.LayoutParams(-2, -2));
        }

    /**
     * In layout preview a fresh StateHandler is built instead of being looked up from the context.
     */
    override var stateHandler: StateHandler =
        if (!isInEditMode) StateHandler.findInViewContext(context) else StateHandler(context);

    /**
     * Arrow shift from the bubble centre in pixels; the path is rebuilt only when the value
     * actually changes.
     */
    private var offsetThumbX = 0f
        set(value) {
            if (value != field) {
                field = value
                updatePath()
            }
        }

    private val path: Path = Path()
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        color = B_2.a(context, R.attr.imgly_color_yorange)
    }
    private val location = intArrayOf(0, 0)
    private val windowLocation = intArrayOf(0, 0)
    private val screenMaxPos: IntArray
        get() {
            val displayMetrics = context.resources.displayMetrics
            return screenSize.apply {
                set(0, displayMetrics.widthPixels)
                set(1, displayMetrics.heightPixels)
            }
        }
    private val screenSize = intArrayOf(0, 0)

    init {
        setWillNotDraw(false)
        // The 15 dp bottom padding keeps text above the 10 dp strip reserved for the arrow; at
        // density 2 that is 30 px.
        setPadding(
            (10 * density).roundToInt(),
            (5 * density).roundToInt(),
            (10 * density).roundToInt(),
            (15 * density).roundToInt()
        )

        setTextColor(B_2.a(context, R.attr.imgly_color_text_primary))
    }

    fun detachSlider() {
        hangParent = null
        slider = null
    }

    // bubble outline with an arrow at the bottom pointing to the thumb
    @Synchronized
    private fun updatePath() {
        // The bottom roundEdge band (10 dp) holds the arrow, whose base spans arrowWidth (10 dp)
        // on each side of anchorPosition, the bubble centre plus offsetThumbX.
        val arrowSize = 10 * density
        val anchorPosition = offsetThumbX + width.toFloat() / 2f;
        val roundEdge: Float = arrowSize
        val arrowWidth: Float = density * 20f / 2f;

        path.reset()

        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)
        path.lineTo(width.toFloat(), height.toFloat() - roundEdge)
        path.lineTo(x_2.b(anchorPosition + arrowWidth, 0f, width.toFloat()), height.toFloat() - roundEdge)
        path.lineTo(anchorPosition, height.toFloat())
        path.lineTo(x_2.b(anchorPosition - arrowWidth, 0f, width.toFloat()), height.toFloat() - roundEdge)
        path.lineTo(0f, height.toFloat() - roundEdge)
        path.lineTo(0f, 0f)

        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        // Background first, so the text drawn by super lands on top of it.
        canvas.drawPath(path, paint)

        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        updatePath()
    }

    // keeps the bubble on screen and shifts the arrow by the clamped distance
    fun positionThumb(xIn: Float, yIn: Float) {
        slider?.getLocationOnScreen(location)
        getLocationOnScreen(windowLocation);

        // Bounds for the bubble centre in slider coordinates; e.g. width 100, slider at screen x
        // 20 and screen width 1080 give 30 and 1010, keeping both edges on screen.
        val xMax = 0 - location[0];
        val minXValue: Float = width.toFloat() / 2f + xMax;

        val xMax2 = screenMaxPos[0] - width.toFloat() / 2f - location[0];
        val clampedX = x_2.b(xIn, minXValue, xMax2);

        // Whatever x_2.b moved the centre away from xIn becomes the arrow shift, so the tip still
        // points at xIn.
        val thumbOffset = xIn - clampedX;
        offsetThumbX = thumbOffset

        // x minus this view's screen x is its parent's offset from the screen; adding the slider's
        // screen x maps slider coordinates into parent coordinates.
        val transX = x - windowLocation[0] + location[0];
        val transY = y - windowLocation[1] + location[1];

        // Centres the bubble on that point; the next line puts its bottom edge, the arrow tip, at
        // yIn.
        translationX = clampedX + transX - width.toFloat() / 2f
        translationY = yIn + transY - height.toFloat();
    }

    companion object {
        val DEFAULT_MODE: Int = 0x0

        @JvmStatic
        fun attachHangIn(view: ThumbBubbleView, indexViewGroup: ViewGroup?) {
            view.hangParent = indexViewGroup
        }
    }
}
