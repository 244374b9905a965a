/*
 * Inflates the item-detail order layout into parentView and builds an ItemDetailOrderBinding from
 * eight child views, returned as the Function0 result. Each child is looked up by id under
 * parentView in a fixed order. The first one not found ends the chain with a NullPointerException
 * naming that view's resource.
 */
package app.view.widgets;

import views.ViewFinder;

import app.binding.ItemDetailOrderBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import jp.co.ixralia.fril.R;
import jp.co.ixralia.fril.view.ItemDetailOrderView;

import kotlin.jvm.functions.Function0;

public final class ItemDetailOrderViewBinder implements Function0 {
    public final Context context;
    public final ItemDetailOrderView parentView;

    public ItemDetailOrderViewBinder(Context context, ItemDetailOrderView parentView) {
        this.context = context;
        this.parentView = parentView;
    }

    @Override
    public Object invoke() {
        int i = ItemDetailOrderView.INIT_MARKER;
        LayoutInflater inflater = LayoutInflater.from(context);
        // A null parent is rejected before inflation, because the inflated views must be attached
        // to parentView to be found by the lookups below.
        if (parentView == null) {
            throw new NullPointerException("parent");
        }
        // Passing a non-null root attaches the inflated views to parentView. The returned view is
        // not kept, since every lookup goes through parentView.
        inflater.inflate(R.layout.view_item_detail_order, parentView);
        // i2 tracks the id of the view being looked up, for the error message below.
        int i2 = R.id.itemDetailOrderBuyerMessage;
        // Each lookup is nested so that it runs only if the previous one succeeded, and i2 is set
        // to the id about to be searched before each one. For example, if itemDetailOrderSeller is
        // absent, i2 holds that id when control falls through to the error.
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(R.id.itemDetailOrderBuyerMessage, parentView);
        if (linearLayout != null) {
            i2 = R.id.itemDetailOrderBuyerMessageText;
            TextView buyerMessageText = (TextView) ViewFinder.findView(R.id.itemDetailOrderBuyerMessageText, parentView);
            if (buyerMessageText != null) {
                i2 = R.id.itemDetailOrderSeller;
                LinearLayout layout = (LinearLayout) ViewFinder.findView(R.id.itemDetailOrderSeller, parentView);
                if (layout != null) {
                    i2 = R.id.itemDetailOrderSellerAvatar;
                    TextView sellerAvatar = (TextView) ViewFinder.findView(R.id.itemDetailOrderSellerAvatar, parentView);
                    if (sellerAvatar != null) {
                        i2 = R.id.itemDetailOrderSellerAvatarImage;
                        ImageView image = (ImageView) ViewFinder.findView(R.id.itemDetailOrderSellerAvatarImage, parentView);
                        if (image != null) {
                            i2 = R.id.itemDetailOrderSummarySection;
                            // A view of the wrong class under any of these ids throws
                            // ClassCastException at its cast instead of the missing-view error.
                            ComposeView summarySection = (ComposeView) ViewFinder.findView(R.id.itemDetailOrderSummarySection, parentView);
                            if (summarySection != null) {
                                i2 = R.id.itemDetailOrderContentSection;
                                ComposeView contentSection = (ComposeView) ViewFinder.findView(R.id.itemDetailOrderContentSection, parentView);
                                if (contentSection != null) {
                                    i2 = R.id.itemDetailOrderSellerMessage;
                                    TextView sellerMessage = (TextView) ViewFinder.findView(R.id.itemDetailOrderSellerMessage, parentView);
                                    if (sellerMessage != null) {
                                        return new ItemDetailOrderBinding(parentView, linearLayout, buyerMessageText, layout, sellerAvatar, image, summarySection, contentSection, sellerMessage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message, and it
        // throws Resources.NotFoundException if the id is unknown.
        String resourceName = parentView.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
