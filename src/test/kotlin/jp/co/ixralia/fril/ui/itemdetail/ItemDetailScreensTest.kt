package jp.co.ixralia.fril.ui.itemdetail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.itemdetail.StockKeepingUnit
import java.time.Duration
import jp.co.ixralia.fril.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiStubServer
import stubs.api.ItemDetailEndpoints
import testing.shownAtPhoneSize
import testing.allSemanticsNodes
import testing.clickText
import testing.serveTheApp
import testing.texts
import testing.waitFor

// The stock choice waits on Compose frames, which only the first Compose screen of a JVM gets: it runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
// A phone's screen, 1080x1920.
@Config(qualifiers = testing.PHONE_SCREEN)
@RunWith(RobolectricTestRunner::class)
class ItemDetailScreensTest {
    // An item sold in one colour in two sizes, one of them sold out.
    private val stub = ApiStubServer.start().apply {
        items[5L] = ApiStubServer.Item(5L, 7, "Linen shirt", 2800, 0, "h5")
        itemDetails.stockGroups[3L] = listOf(ItemDetailEndpoints.StockDisplayUnit("Blue", "${baseUrl}images/items/h5.jpg", 5L, listOf(
            ItemDetailEndpoints.StockKeepingUnit(31L, "Blue / M", "many", "In stock"), ItemDetailEndpoints.StockKeepingUnit(32L, "Blue / L", "none", "Sold out"))))
    }

    init {
        // The app's event loggers need the Facebook SDK.
        testing.startFacebookSdk()
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun choosingAnOptionReturnsItToItemDetail() {
        val app = RuntimeEnvironment.getApplication()
        val detail = Robolectric.buildActivity(ItemDetailActivity::class.java, ItemDetailActivity.createIntent(app, 5L, null, null)).setup().get()
        // A stock item offers the stock choice in its order bar once its display units are in.
        val choose = detail.getString(R.string.item_detail_select_stock_item)
        waitFor { choose in texts(allSemanticsNodes(detail.binding.orderView)) }
        shownAtPhoneSize(detail, detail.binding.orderView)
        clickText(allSemanticsNodes(detail.binding.orderView), choose)
        waitFor { shadowOf(detail).peekNextStartedActivity() != null }
        val choice = shadowOf(detail).nextStartedActivity
        val activity = Robolectric.buildActivity(SelectStockItemActivity::class.java, choice).setup().get()
        val list = activity.binding.recyclerView
        shownAtPhoneSize(activity, list)
        assertEquals(1, list.adapter!!.itemCount)

        // A tap on the display unit opens its options.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shownAtPhoneSize(activity, list)
        assertEquals(3, list.adapter!!.itemCount)
        val (option, soldOut) = (1..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        shownAtPhoneSize(activity, soldOut)

        // A sold-out option can't be chosen; an option in stock goes back as the result.
        soldOut.performClick()
        assertTrue(!activity.isFinishing)
        option.performClick()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(StockKeepingUnit(31L, "Blue / M", "many", "In stock"), result.getSerializableExtra("stock_item"))

        // Item detail shows the chosen option in its stock footer, and the order button.
        shadowOf(detail).receiveResult(choice, Activity.RESULT_OK, result)
        val chosen = detail.getString(R.string.alert_nowavailable, "Blue / M")
        waitFor { chosen in texts(allSemanticsNodes(detail.binding.composeBottom)) }
        waitFor { detail.getString(R.string.item_detail_buy) in texts(allSemanticsNodes(detail.binding.orderView)) }
        shownAtPhoneSize(detail, detail.binding.composeBottom)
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
