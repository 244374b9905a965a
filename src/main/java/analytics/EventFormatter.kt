package analytics

import app.exhibit.FormatCallback
import app.listing4.Carriage
import app.listing4.DeliveryDate
import app.listing4.ItemColor
import app.listing4.ItemStatus
import app.listing4.Prefecture

/**
 * Formatting methods return strings, while the suspend send methods return a count or a list.
 */
interface EventFormatter {
    fun formatFlag(flag: Boolean?): String

    fun formatBadge(carriage: Carriage): String

    fun formatOption(prefecture: Prefecture): String

    fun formatLabels(colors: List<ItemColor>): String

    fun formatItems(items: List<ItemStatus>): String

    fun formatEntry(status: ItemStatus): String

    fun formatSection(deliveryDate: DeliveryDate): String

    fun formatWithCallback(items: List<*>, callback: FormatCallback): String

    suspend fun sendCount(count: Int?): Int

    suspend fun sendValue(value: Int?): Int

    suspend fun sendPage(page: Int, execute: Long): Int

    suspend fun sendList(allItems: List<*>): List<*>

    suspend fun sendItems(items: List<*>): List<*>

    suspend fun sendMixed(total: Int?, listValue: List<*>): List<*>
}
