package jp.co.ixralia.fril.ui.itemdetail

import analytics.ClickEvent
import analytics.GoogleAnalyticsTracker
import analytics.ViewActions
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.itemdetail.ItemDetail
import app.itemdetail.ItemId
import app.itemdetail.StockDisplayUnit
import app.itemdetail.StockKeepingUnit
import app.itemdetail.action.ImageInjector
import app.itemdetail.action.SelectStockItemInjector
import app.itemdetail.action.SelectStockItemSetters
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as RetainedEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.flow.emptyFlow
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import user.UserRegistry

@RunWith(RobolectricTestRunner::class)
class ItemDetailScreensTest {
    // The rows fill the list's height, so each is scrolled to before it is tapped.
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun choosingAnOptionReturnsItToItemDetail() {
        val app = RuntimeEnvironment.getApplication()
        val red = StockKeepingUnit(31L, "Red / M", "many", "In stock")
        val blue = StockKeepingUnit(32L, "Blue / M", "none", "Sold out")
        val stock = ItemDetail.Stock("stock", 3L, 31L, "Red / M")
        // The extras ItemDetailActivity.switchToSelectStock puts on its intent.
        val intent = Intent(app, SelectStockItemActivity::class.java)
            .putExtra("display_items", arrayListOf(StockDisplayUnit("Shirt", "img", 5L, listOf(red, blue))))
            .putExtra("selected_sku_item_id", 31L)
            .putExtra("stock", stock)
            .putExtra("item_seller_user_id", 7)
            .putExtra("item_id", ItemId(5L))
        val activity = Robolectric.buildActivity(SelectStockItemActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)

        // A tap on the display unit opens its options.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(3, list.adapter!!.itemCount)

        // A sold-out option can't be chosen; an option in stock goes back as the result.
        row(list, 2).performClick()
        assertTrue(!activity.isFinishing)
        row(list, 1).performClick()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(red, result.getSerializableExtra("stock_item"))
    }

    @Test
    fun swipingTheImageAwayGoesBackToItemDetailOnThePageShown() {
        val app = RuntimeEnvironment.getApplication()
        // The extras OpenImageViewerAction puts on its intent.
        val intent = Intent(app, ItemDetailImageActivity::class.java)
            .putStringArrayListExtra("image_urls", arrayListOf("https://img.test/1", "https://img.test/2", "https://img.test/3"))
            .putExtra("position", 1)
        val activity = Robolectric.buildActivity(ItemDetailImageActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

        // A slow drag down over most of the page carries the image off.
        val x = root.width / 2f
        val y = root.height / 3f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int, dy: Float) {
            val event = MotionEvent.obtain(start, start + step * 50L, action, x, y + dy, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        send(MotionEvent.ACTION_DOWN, 0, 0f)
        for (step in 1..12) send(MotionEvent.ACTION_MOVE, step, root.height * 0.05f * step)
        send(MotionEvent.ACTION_UP, 13, root.height * 0.6f)

        assertTrue(activity.isFinishing)
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("position", -1))
    }
}
