/*
 * Converts an Item into the fields and extra Bundle of a Facebook product catalog entry. Each
 * property is computed once from the item during construction, in declaration order, and the init
 * block then fills the Bundle. Nullable text falls back to empty strings, while a null
 * returnPolicy stops construction with an exception. The members equals, hashCode and toString all
 * cover the same thirteen properties, so instances act as value objects built purely from the
 * item.
 */
package analytics

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import model.item.Item

class FacebookProductItem(
    item: Item
) {

    /**
     * The Long id becomes its decimal text; for example, 12345 becomes "12345".
     */
    val itemId = item.itemId.toString()
    /**
     * A hidden item is reported as out of stock, and any other item as in stock.
     */
    val availability = if (item.isHidden())
        AppEventsLogger.ProductAvailability.OUT_OF_STOCK else
        AppEventsLogger.ProductAvailability.IN_STOCK
    /**
     * This value is the same for every item, whatever the item's state.
     */
    val condition = AppEventsLogger.ProductCondition.USED
    /**
     * A null sellerNote becomes an empty string; shareUrl and subtitle below get the same
     * fallback.
     */
    val description = item.sellerNote ?: ""
    /**
     * checkNotNull throws IllegalStateException with this message when returnPolicy is null, so no
     * instance exists for such an item.
     */
    val imageLink = checkNotNull(item.returnPolicy) { "imageLink must not be null." }
    val link = item.shareUrl ?: ""
    val title = item.subtitle ?: ""
    /**
     * valueOf on a Long gives scale 0; for example, a price of 1200 becomes 1200 with no fraction
     * digits, which keeps the scale-sensitive BigDecimal equals stable.
     */
    val priceAmount = BigDecimal.valueOf(item.price.toLong())
    /**
     * The currency for the Japan locale is JPY, and it is the same for every item.
     */
    val currency = Currency.getInstance(Locale.JAPAN)
    /**
     * Both identifiers are fixed empty strings for every item.
     */
    val gtin = ""
    val mpn = ""
    /**
     * The placeholder is used when brandId is 0 or thumbnailUrl is null or empty; otherwise the
     * !! cannot fail.
     */
    val brand = if (item.brandId == 0 || item.thumbnailUrl.isNullOrEmpty()) "_unknown_rakuma" else item.thumbnailUrl!!

    /**
     * Keep this above the init block: property initializers and init blocks run in textual order,
     * and apply needs this Bundle to exist.
     */
    val parameters = Bundle()

    init {
        // One custom-scheme link keyed by itemHash, reused for both the iOS and Android app link
        // entries.
        val appUriString = "fril://item/${item.itemHash}"

        parameters.apply {
            // putString stores subtitle as given, so a null subtitle stays null here, unlike
            // title, which falls back to an empty string.
            putString("fb_product_custom_label_0", item.subtitle)
            putLong("fb_product_custom_label_1", item.itemId)
            // isNew is encoded as an Int: 1 for true and 0 for false.
            putInt("fb_product_custom_label_2", if (item.isNew) 1 else 0)

            // sellerId is stored under the category key as an Int.
            putInt("fb_product_category", item.sellerId)

            // App Links for iOS.
            putString("fb_product_applink_ios_url", appUriString)
            putInt("fb_product_applink_ios_app_store_id", 0)
            putString("fb_product_applink_ios_app_name", "サンプルマーケット - フリマアプリ")

            // App Links for Android.
            putString("fb_product_applink_android_url", appUriString)
            putString("fb_product_applink_android_package", "jp.co.ixralia.fril")
            putString("fb_product_applink_android_app_name", "サンプルマーケット - 満足度No.1 フリマアプリ")
        }
    }

    /**
     * Identity returns true at once; otherwise all thirteen properties are compared in declaration
     * order, returning false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FacebookProductItem) {
            return false
        }
        if (this.itemId != other.itemId) {
            return false
        }
        if (this.availability != other.availability) {
            return false
        }
        if (this.condition != other.condition) {
            return false
        }
        if (this.description != other.description) {
            return false
        }
        if (this.imageLink != other.imageLink) {
            return false
        }
        if (this.link != other.link) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        if (this.priceAmount != other.priceAmount) {
            return false
        }
        if (this.currency != other.currency) {
            return false
        }
        if (this.gtin != other.gtin) {
            return false
        }
        if (this.mpn != other.mpn) {
            return false
        }
        if (this.brand != other.brand) {
            return false
        }
        if (this.parameters != other.parameters) {
            return false
        }
        return true
    }

    /**
     * Folds the same thirteen properties with multiplier 31 in the order equals checks them, so
     * objects that compare equal hash alike.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + availability.hashCode()
        result = 31 * result + condition.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + imageLink.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + priceAmount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + gtin.hashCode()
        result = 31 * result + mpn.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + parameters.hashCode()
        return result
    }

    /**
     * Prints every property, including the Bundle's own string form.
     */
    override fun toString(): String {
        return "FacebookProductItem(itemId=" + itemId + ", availability=" + availability + ", condition=" + condition +
            ", description=" + description + ", imageLink=" + imageLink + ", link=" + link + ", title=" + title +
            ", priceAmount=" + priceAmount + ", currency=" + currency + ", gtin=" + gtin + ", mpn=" + mpn +
            ", brand=" + brand + ", parameters=" + parameters + ")"
    }
}
