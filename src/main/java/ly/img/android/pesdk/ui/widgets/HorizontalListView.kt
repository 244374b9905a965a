/*
 * A horizontally scrolling list for AssetAdapter items. It starts with a placeholder adapter,
 * reads an optional animated style flag, and installs its inner layout manager turned horizontal.
 * scrollToEntityOptions finds an entity's index and either smooth-scrolls or jumps to it. When
 * nothing is laid out yet, it parks a TabSelection in the layout manager, which replays it after
 * the next completed layout. Flings are scaled down, and on Android Q and later both side gesture
 * edges are excluded. Touches are handled only for single pointers whose event time differs from
 * the shared lastTouchEventTime.
 */
package ly.img.android.pesdk.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator as DefaultAnimator
import editor.BaseListView
import ui.items.BaseItem
import ly.img.android.pesdk.R
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.adapter.AssetAdapter
import ly.img.android.pesdk.ui.adapter.PlaceholderAdapter
import app.ui.popup.TabSelection

open class HorizontalListView @JvmOverloads @Throws(StateHandler.StateHandlerNotFoundException::class)
constructor(context: Context, attrs: AttributeSet? = null) : BaseListView(context, attrs, 0) {

  /**
   * Holds the left and right exclusion rectangles, reused on every layout.
   */
  val gestureExclusionRects = listOf(Rect(), Rect())

  /**
   * Multiplies horizontal fling speed only. At 0.5, a fling of 4000 px/s becomes 2000.
   */
  var velocityMultiplier: Double = 0.5

  class ListSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateTimeForScrolling(dx: Int): Int {
      // Returns 5 for dx under 1 px and 60 otherwise, whatever the distance, so smooth scrolls
      // stay short.
      return if (dx < 1) 5 else 60
    }
  }

  override fun fling(velocityX: Int, velocityY: Int): Boolean {
    return super.fling((velocityX * velocityMultiplier).toInt(), velocityY)
  }

  inner class LinearLayoutManager : androidx.recyclerview.widget.LinearLayoutManager {
    var pendingScroll: TabSelection? = null
    constructor() : this(RecyclerView.VERTICAL)
    constructor(orientation: Int) : super(context, orientation, false)

    /**
     * Replays a deferred scroll once items exist, then clears it so it runs only once.
     */
    override fun onLayoutCompleted(state: State) {
      super.onLayoutCompleted(state)
      pendingScroll?.apply {
        list.scrollToEntityOptions(item, selected, visible)
        list.linearLayoutManager.pendingScroll = null
      }
    }
  }

  val linearLayoutManager: LinearLayoutManager

  init {
    // A placeholder adapter is present until a real one is set.
    super.setAdapter(PlaceholderAdapter())
    val animated: Boolean = if (attrs == null) {
      false
    } else {
      context.theme.obtainStyledAttributes(
          attrs,
          R.styleable.HorizontalListView, NO_FLAGS, NO_FLAGS
      ).getBoolean(R.styleable.HorizontalListView_imgly_animated, false)
    }

    // Built as VERTICAL and switched to HORIZONTAL on the next line.
    linearLayoutManager = LinearLayoutManager(RecyclerView.VERTICAL)
    linearLayoutManager.orientation = RecyclerView.HORIZONTAL
    linearLayoutManager.isItemPrefetchEnabled = true
    // Prefetch stays on, but no items are prefetched for nested lists.
    linearLayoutManager.initialPrefetchItemCount = 0

    layoutManager = linearLayoutManager
    setAnimated(animated)
  }

  override fun setLayoutManager(layout: LayoutManager?) {
    super.setLayoutManager(layout)
  }

  @Deprecated(message = "Use HorizontalListView only with DataSourceListAdapter.")
  override fun setAdapter(adapter: Adapter<*>?) {
    super.setAdapter(adapter)
  }

  open fun setAdapter(adapter: AssetAdapter) {
    super.setAdapter(adapter)
  }

  /**
   * Swapping in the placeholder before detaching stops the list from keeping the real adapter.
   */
  override fun onDetachedFromWindow() {
    super.setAdapter(PlaceholderAdapter())
    super.onDetachedFromWindow()
  }

  /**
   * Uses ListSmoothScroller, so scroll timing follows its fixed values.
   */
  override fun smoothScrollToPosition(position: Int) {
    val scroller = ListSmoothScroller(context)
    scroller.targetPosition = position
    layoutManager?.startSmoothScroll(scroller)
  }

  @JvmOverloads
  fun scrollToEntity(entity: BaseItem) {
    // Never treated as selected, so the list scrolls so that the item after the entity shows.
    scrollToEntityOptions(entity, false, true)
  }

  @JvmOverloads
  fun scrollToEntityOptions(entity: BaseItem,
                            selected: Boolean, visible: Boolean) {
    val adapter = adapter ?: return
    if (adapter !is AssetAdapter) {
      return
    }

    // A value of -1 means no item is laid out yet, so the request is deferred.
    if (linearLayoutManager.findFirstVisibleItemPosition() >= 0) {
      val assetAdapter = adapter as AssetAdapter
      // indexOf gives -1 for a missing entity, which leads to position 0 in the later branches.
      val newSelected = assetAdapter.items.indexOf(entity)

      if (selected) {
        // If selected... scroll to new entity
        smoothScrollToPosition(newSelected)
      } else if (visible && childCount > 0) {
        // Targets the item after the entity so it peeks in, capped at the last index. Index 4 of
        // 10 scrolls to 5, and index 9 stays 9.
        smoothScrollToPosition(newSelected.plus(1).coerceAtMost(assetAdapter.itemCount - 1))
      } else {
        val newId = newSelected.plus(1).coerceAtMost(assetAdapter.itemCount - 1)
        val firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        // Jumps only when that item is not fully visible, putting it at the start edge.
        if (firstVisibleItemPosition > newId || newId > lastVisibleItemPosition) {
          linearLayoutManager.scrollToPositionWithOffset(newId, 0)
        }
      }
    } else {
      // If not ready, try it later
      linearLayoutManager.pendingScroll = TabSelection(this, entity, selected, visible)
    }
  }

  fun setAnimated(animated: Boolean) {
    if (animated) {
      itemAnimator = DefaultAnimator().apply {
        removeDuration = 300
        // A change duration of 0 makes item updates swap instantly, while removals, moves and
        // additions take 300 ms.
        changeDuration = 0
        moveDuration = 300
        addDuration = 300
      }
    } else {
      itemAnimator = null
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val systemGestureInsets = rootView.rootWindowInsets.systemGestureInsets
      gestureExclusionRects.also { rects ->
        rects[0].set(0, 0, systemGestureInsets.left, height)
        rects[1].set(width - systemGestureInsets.right, 0, width, height)
        systemGestureExclusionRects = rects
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(e: MotionEvent): Boolean {
    // Events sharing the stored time are ignored. The stored value starts at -1, and multi-pointer
    // events always return false.
    if (lastTouchEventTime != e.eventTime) {
      if (e.pointerCount == 1 && super.onTouchEvent(e)) {
        return true
      }
    }
    return false
  }

  companion object {
    /**
     * A single JvmField shared by every instance of the class.
     */
    @JvmField var lastTouchEventTime: Long = -1
    const val NO_FLAGS = 0
  }
}
