/*
 * Turns an inflated layout's root view, or set of root views, into the matching ViewDataBinding,
 * and turns a root tag string back into its layout resource id. getDataBinder first maps the
 * layout id to a small index through layoutIndexByViewId. It then switches on that index and
 * compares the root's tag with the exact tag strings of that layout's resource variants to choose
 * the binding class, throwing when the tag does not match. LayoutTagLookup holds the reverse table
 * that getLayoutId reads, and collectDependencies returns two further mappers. Both static tables
 * are filled once in static initializers and only read afterwards.
 */
package jp.co.ixralia.fril;

import app.binding.ListLayoutBinding;
import app.binding.RecyclerToolbarBinding;
import app.binding.ItemCardBinding;
import app.binding.ListProgressBinding;
import app.binding.FormBinding;
import app.binding.CheckItemBinding;
import app.binding.ButtonListBinding;
import app.binding.VerificationBinding;
import app.binding.TextItemBinding;
import app.binding.SimpleListBinding;
import app.binding.ProgressToolbarBinding;
import app.binding.ImageFrameBinding;
import app.binding.ListSelectionBinding;
import app.binding.VerificationBindingImpl;
import app.binding.ProgressImageBinding;
import app.binding.ListTextBinding;
import app.binding.ScrollVerificationBinding;
import app.binding.TextPairBinding;
import app.binding.SingleListBinding;
import app.binding.ProgressToolbarLayoutBinding;
import app.binding.VerificationCodeLayoutBinding;
import app.binding.ContainerBinding;
import app.binding.ProductDetailBinding;
import app.binding.ProfileCardBinding;
import app.binding.ListViewBinding;
import app.binding.MergedItemBinding;
import app.binding.LinearSingleBinding;
import app.binding.WalletCardsBindingImpl;
import app.binding.ButtonRowBinding;
import app.binding.CheckableItemBinding;
import app.binding.IntentTextBinding;
import app.binding.FrameOnlyBinding;
import app.binding.ClickableTextBinding;
import app.binding.RecyclerRowBinding;
import app.binding.RibbonItemBinding;
import app.binding.ArticleItemBinding;
import app.binding.CashMenuBindingImpl;
import app.binding.StatsBinding;
import app.binding.ComposeItemBinding;
import app.binding.EditorBinding;
import app.binding.BalanceMenuBinding;
import app.binding.BalanceSectionBinding;
import app.binding.ButtonEditBinding;
import app.binding.CardButtonsBinding;
import app.binding.TripleTextBinding;
import app.binding.RCashBalanceBinding;
import app.binding.CropProgressBinding;
import app.binding.SingleTextBinding;
import app.binding.ItemActionCardBinding;
import app.binding.ClickableTextBinding2;
import app.binding.CardButtonsBinding2;
import app.binding.DetailAppBarBinding;
import app.binding.SimpleTextBinding;
import app.binding.CardButtonBinding;
import app.binding.MainBinding;
import app.binding.ButtonRowBinding2;
import app.binding.CameraBinding;
import app.binding.VerificationCodeBinding2;
import app.binding.ButtonRowAltBinding;
import app.binding.ImageBinding;
import app.binding.FormBinding2;
import app.binding.ComposeBinding2;
import app.binding.TwoTextBinding;
import app.binding.WebBinding;
import app.binding.PriceBinding;
import app.binding.ThreeTextBinding;
import app.binding.ProgressFormBinding;
import app.binding.ListContentBinding;
import app.binding.ImageCellBinding;
import app.binding.SearchSpinnerBinding;
import app.binding.LinearListBinding;
import app.binding.CheckableItemBinding2;
import app.binding.QrCodeScanBinding;
import app.binding.ListOnlyBinding;
import app.binding.ActivityScanQrcodeLandBinding;
import app.binding.RadioItemBinding;
import app.binding.ProgressBinding;
import app.binding.EditFormBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.ixralia.fril.ui.start.BottomNavigationBadgeContainer;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Each overridden method is final, so a subclass cannot change how ids, tags and binding classes
 * are resolved. The only state is the two static tables, so an instance carries nothing of its own
 * and any two instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids, and values are dense switch indexes from 1 to 77. Every value
     * must match a case in getDataBinder, and 0 is never used because SparseIntArray.get returns 0
     * for a missing key.
     */
    public static final SparseIntArray layoutIndexByViewId;
    static {
        // The initial capacity of 77 equals the number of entries, so filling the array never
        // makes it grow.
        layoutIndexByViewId = new SparseIntArray(77);
        // Indexes 1 to 76 follow the layout names in alphabetical order, but that order carries no
        // meaning. Each index only has to be unique and match the case with the same number in
        // getDataBinder. Example: R.layout.activity_crop maps to 3, and case 3 is the one that
        // builds its binding.
        layoutIndexByViewId.put(R.layout.activity_balance, 1);
        layoutIndexByViewId.put(R.layout.activity_banner_router, 2);
        layoutIndexByViewId.put(R.layout.activity_crop, 3);
        layoutIndexByViewId.put(R.layout.activity_edit_bank_account, 4);
        layoutIndexByViewId.put(R.layout.activity_item_detail, 5);
        layoutIndexByViewId.put(R.layout.activity_main, 6);
        layoutIndexByViewId.put(R.layout.activity_otp_verification, 7);
        layoutIndexByViewId.put(R.layout.activity_post_inquiry, 8);
        layoutIndexByViewId.put(R.layout.activity_r_cash_webview, 9);
        layoutIndexByViewId.put(R.layout.activity_report_comment, 10);
        layoutIndexByViewId.put(R.layout.activity_report_item, 11);
        // This layout has two resource variants but only one entry, because both variants share
        // one layout id. getDataBinder tells them apart later by the tag prefix inside case 12.
        layoutIndexByViewId.put(R.layout.activity_scan_qrcode, 12);
        layoutIndexByViewId.put(R.layout.activity_select_item, 13);
        layoutIndexByViewId.put(R.layout.activity_sms_verification, 14);
        layoutIndexByViewId.put(R.layout.activity_sms_verification_code, 15);
        layoutIndexByViewId.put(R.layout.activity_transaction, 16);
        layoutIndexByViewId.put(R.layout.activity_voice_message_verification, 17);
        layoutIndexByViewId.put(R.layout.activity_voice_message_verification_code, 18);
        layoutIndexByViewId.put(R.layout.activity_webview, 19);
        layoutIndexByViewId.put(R.layout.dialog_fragment_warning, 20);
        layoutIndexByViewId.put(R.layout.dialog_select_request_option, 21);
        layoutIndexByViewId.put(R.layout.dialog_size_list_item_selection_check_box, 22);
        layoutIndexByViewId.put(R.layout.dialog_size_list_item_selection_header, 23);
        layoutIndexByViewId.put(R.layout.dialog_size_list_item_selection_text, 24);
        layoutIndexByViewId.put(R.layout.dummy_search_query_edittext, 25);
        layoutIndexByViewId.put(R.layout.footer_custom_brand, 26);
        layoutIndexByViewId.put(R.layout.footer_custom_size, 27);
        layoutIndexByViewId.put(R.layout.footer_delivery_method, 28);
        layoutIndexByViewId.put(R.layout.footer_select_carriage, 29);
        layoutIndexByViewId.put(R.layout.footer_select_optional_size_type, 30);
        layoutIndexByViewId.put(R.layout.footer_select_purchase_request, 31);
        // Like index 12, this single entry covers two resource variants of one layout id, and case
        // 32 separates them by tag.
        layoutIndexByViewId.put(R.layout.fragment_campaign_popup, 32);
        layoutIndexByViewId.put(R.layout.fragment_drawer, 33);
        layoutIndexByViewId.put(R.layout.fragment_item, 34);
        layoutIndexByViewId.put(R.layout.fragment_select_area, 35);
        layoutIndexByViewId.put(R.layout.fragment_select_bank, 36);
        layoutIndexByViewId.put(R.layout.fragment_select_carriage, 37);
        layoutIndexByViewId.put(R.layout.fragment_select_delivery_date, 38);
        layoutIndexByViewId.put(R.layout.fragment_select_delivery_method, 39);
        layoutIndexByViewId.put(R.layout.fragment_select_item_status, 40);
        layoutIndexByViewId.put(R.layout.fragment_select_official_item_filter, 41);
        layoutIndexByViewId.put(R.layout.fragment_select_size, 42);
        layoutIndexByViewId.put(R.layout.fragment_select_size_type, 43);
        layoutIndexByViewId.put(R.layout.fragment_select_transaction_type, 44);
        layoutIndexByViewId.put(R.layout.header_select_purchase_request, 45);
        // Index 46 is one of only two indexes that also have a case in the View[] overload of
        // getDataBinder. Renumbering it means changing that case as well as case 46 of the
        // single-view overload.
        layoutIndexByViewId.put(R.layout.item_price_suggestion, 46);
        layoutIndexByViewId.put(R.layout.layout_balance_cooperation, 47);
        layoutIndexByViewId.put(R.layout.layout_balance_coupon, 48);
        layoutIndexByViewId.put(R.layout.layout_balance_cp, 49);
        layoutIndexByViewId.put(R.layout.layout_balance_help, 50);
        layoutIndexByViewId.put(R.layout.layout_balance_rakuma_balance, 51);
        layoutIndexByViewId.put(R.layout.layout_balance_rakuma_point, 52);
        layoutIndexByViewId.put(R.layout.layout_balance_rid_connected_rakuten_cash, 53);
        layoutIndexByViewId.put(R.layout.layout_balance_rid_connected_rakuten_point, 54);
        layoutIndexByViewId.put(R.layout.layout_balance_rid_unconnected_rakuten_cash, 55);
        layoutIndexByViewId.put(R.layout.layout_balance_rid_unconnected_rakuten_point, 56);
        layoutIndexByViewId.put(R.layout.layout_scan_qrcode_camera, 57);
        layoutIndexByViewId.put(R.layout.list_item_banner_image, 58);
        layoutIndexByViewId.put(R.layout.list_item_select_bank, 59);
        layoutIndexByViewId.put(R.layout.list_item_select_carriage, 60);
        layoutIndexByViewId.put(R.layout.list_item_select_delivery_method, 61);
        layoutIndexByViewId.put(R.layout.list_item_select_multiple_brand, 62);
        layoutIndexByViewId.put(R.layout.list_item_select_stock_item, 63);
        layoutIndexByViewId.put(R.layout.list_item_select_stock_section, 64);
        layoutIndexByViewId.put(R.layout.list_item_selection_check_box, 65);
        layoutIndexByViewId.put(R.layout.list_item_selection_text, 66);
        layoutIndexByViewId.put(R.layout.list_item_small_banner_item, 67);
        layoutIndexByViewId.put(R.layout.loading_footer, 68);
        layoutIndexByViewId.put(R.layout.search_content_title, 69);
        // Index 70 is the other index with a case in the View[] overload, so it must stay in step
        // with both switches.
        layoutIndexByViewId.put(R.layout.verification_code_input, 70);
        layoutIndexByViewId.put(R.layout.view_channel_item_layout, 71);
        layoutIndexByViewId.put(R.layout.view_email_magazine_detail, 72);
        layoutIndexByViewId.put(R.layout.view_error, 73);
        layoutIndexByViewId.put(R.layout.view_progress_layout, 74);
        layoutIndexByViewId.put(R.layout.view_shop_tab_item_layout, 75);
        layoutIndexByViewId.put(R.layout.withdrawal_failure, 76);
        // This last entry sits outside the alphabetical order of the rest, which works because
        // lookup is by key. A layout added after it would take the next unused number and also
        // need its own switch case and a LayoutTagLookup entry.
        layoutIndexByViewId.put(R.layout.activity_rakuten_id_connection, 77);
    }

    /**
     * Builds the binding for one inflated root view. A null result means the layout id is not in
     * this mapper's table. A known id with a missing or wrong tag throws instead of returning
     * null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Stays null unless a case assigns it, and a null return is how this method declines a
        // layout id it does not know.
        ViewDataBinding viewBinder = null;
        // Example: a layout id absent from the table gives 0, the test below fails, and the method
        // returns null without ever reading the view's tag.
        int localizedLayoutId = layoutIndexByViewId.get(layoutId);
        // Any positive value is a real index, because 0 is what a missing key yields and every
        // stored value is at least 1.
        if(localizedLayoutId > 0) {
            // The tag is read once, before any case runs, and every branch compares against this
            // saved value. Later setTag calls on the views therefore cannot change which branch is
            // taken.
            Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is reported as a plain RuntimeException. A tag that is present but
                // wrong gets the more specific IllegalArgumentException in the cases below.
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no default. Every stored index from 1 to 77 has a case, and each case
            // either assigns viewBinder and breaks or throws.
            switch(localizedLayoutId) {
                case  1: {
                    // Tags take the form "layout/<name>_0", where the part before the slash names
                    // the resource folder the layout came from. equals is called on the constant
                    // string, so a tag of another type, such as an Integer, is simply unequal and
                    // falls through to the exception.
                    if ("layout/activity_balance_0".equals(tag)) {
                        viewBinder = new BalanceSectionBinding(component, view);
                        // This break leaves the whole switch, not just the if block, so control
                        // goes straight to the return with viewBinder set. Without it, execution
                        // would fall into the throw below.
                        break;
                    }
                    // Reached only when the tag is non-null but differs from every accepted string
                    // for this index. For example, a view tagged "layout/activity_crop_0" passed
                    // with the activity_balance id throws here rather than getting the wrong
                    // binding class.
                    throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_banner_router_0".equals(tag)) {
                        // Most cases share this one-variant shape: one accepted tag, and a binding
                        // built from the component and the root view.
                        viewBinder = new ProgressBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_banner_router is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_crop_0".equals(tag)) {
                        viewBinder = new CropProgressBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_edit_bank_account_0".equals(tag)) {
                        viewBinder = new EditFormBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_bank_account is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_item_detail_0".equals(tag)) {
                        viewBinder = new DetailAppBarBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_item_detail is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_main_0".equals(tag)) {
                        // This case builds its binding inline. mapBindings is asked for 7 slots,
                        // with null for the include table, and fills an array laid out as
                        // MainBinding.viewsWithIds describes. Each slot is then cast to the type
                        // the constructor expects, so a layout whose views have other types fails
                        // here with ClassCastException.
                        Object[] boundViews = MainBinding.mapBindings(component, view, 7, null, MainBinding.viewsWithIds);
                        // Arguments are taken from slots 2, 6, 5, 1, 4, 0 and 3 in that order, so
                        // the constructor's parameter order is not the slot order. Changing the
                        // layout's view ids or the constructor's parameters means rechecking every
                        // index on these lines.
                        MainBinding mainBinding = new MainBinding(component, view, (AppBarLayout) boundViews[2],
                                (BottomNavigationView) boundViews[6], (BottomNavigationBadgeContainer) boundViews[5],
                                (FrameLayout) boundViews[1], (FloatingActionButton) boundViews[4], (DrawerLayout) boundViews[0],
                                (Toolbar) boundViews[3]);
                        // -1L has all 64 bits set, so every flag the binding tracks starts out
                        // dirty before its first bind.
                        mainBinding.dirtyFlags = -1L;
                        // The tag string was already saved in tag above. After this call, getTag
                        // on that view returns null, so the layout tag no longer sits on it.
                        mainBinding.drawer.setTag(null);
                        // attaches the binding to its root view
                        view.setTag(R.id.dataBinding, mainBinding);
                        // invalidateAll is called last, once the fields, the dirty flags and the
                        // keyed tag are all in place.
                        mainBinding.invalidateAll();
                        // This is the same object just stored under R.id.dataBinding, so a lookup
                        // of that keyed tag and this return value agree.
                        viewBinder = mainBinding;
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_otp_verification_0".equals(tag)) {
                        viewBinder = new VerificationCodeBinding2(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_post_inquiry_0".equals(tag)) {
                        viewBinder = new FormBinding2(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_post_inquiry is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_r_cash_webview_0".equals(tag)) {
                        viewBinder = new WebBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_r_cash_webview is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_report_comment_0".equals(tag)) {
                        viewBinder = new ProgressFormBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_report_comment is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_report_item_0".equals(tag)) {
                        viewBinder = new SearchSpinnerBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_report_item is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/activity_scan_qrcode_0".equals(tag)) {
                        viewBinder = new QrCodeScanBinding(component, view);
                        break;
                    }
                    // Second variant of the same layout id. The landscape resource folder gives
                    // the tag a "layout-land/" prefix, and that variant gets its own binding
                    // class. The two strings are disjoint, so the order of the two checks does not
                    // change the result.
                    if ("layout-land/activity_scan_qrcode_0".equals(tag)) {
                        viewBinder = new ActivityScanQrcodeLandBinding(component, view);
                        break;
                    }
                    // Trace for index 12: "layout/activity_scan_qrcode_0" gives QrCodeScanBinding,
                    // and "layout-land/activity_scan_qrcode_0" gives
                    // ActivityScanQrcodeLandBinding. Any other tag, such as one ending in "_1",
                    // lands here.
                    throw new IllegalArgumentException("The tag for activity_scan_qrcode is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/activity_select_item_0".equals(tag)) {
                        viewBinder = new RecyclerToolbarBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_select_item is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/activity_sms_verification_0".equals(tag)) {
                        viewBinder = new FormBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_sms_verification is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/activity_sms_verification_code_0".equals(tag)) {
                        viewBinder = new VerificationBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_sms_verification_code is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/activity_transaction_0".equals(tag)) {
                        viewBinder = new ProgressToolbarBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/activity_voice_message_verification_0".equals(tag)) {
                        // Index 17 uses VerificationBindingImpl, a different class from the
                        // VerificationBinding built for index 15. Each index keeps its own binding
                        // class even where the names are close.
                        viewBinder = new VerificationBindingImpl(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_voice_message_verification is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/activity_voice_message_verification_code_0".equals(tag)) {
                        viewBinder = new ScrollVerificationBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_voice_message_verification_code is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/activity_webview_0".equals(tag)) {
                        viewBinder = new ProgressToolbarLayoutBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/dialog_fragment_warning_0".equals(tag)) {
                        viewBinder = new ProductDetailBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_warning is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/dialog_select_request_option_0".equals(tag)) {
                        viewBinder = new ListViewBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_request_option is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/dialog_size_list_item_selection_check_box_0".equals(tag)) {
                        // CheckableItemBinding here and CheckableItemBinding2 at index 62 are
                        // separate classes. Swapping them would bind a layout with a class built
                        // for another layout's views.
                        viewBinder = new CheckableItemBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for dialog_size_list_item_selection_check_box is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/dialog_size_list_item_selection_header_0".equals(tag)) {
                        viewBinder = new ClickableTextBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for dialog_size_list_item_selection_header is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/dialog_size_list_item_selection_text_0".equals(tag)) {
                        viewBinder = new ArticleItemBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for dialog_size_list_item_selection_text is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/dummy_search_query_edittext_0".equals(tag)) {
                        viewBinder = new ComposeItemBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for dummy_search_query_edittext is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/footer_custom_brand_0".equals(tag)) {
                        viewBinder = new EditorBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for footer_custom_brand is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/footer_custom_size_0".equals(tag)) {
                        viewBinder = new ButtonEditBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for footer_custom_size is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/footer_delivery_method_0".equals(tag)) {
                        viewBinder = new TripleTextBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for footer_delivery_method is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/footer_select_carriage_0".equals(tag)) {
                        viewBinder = new SingleTextBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for footer_select_carriage is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/footer_select_optional_size_type_0".equals(tag)) {
                        // Index 30 uses ClickableTextBinding2, not the ClickableTextBinding of
                        // index 23. The suffix is part of the class name and picks a different
                        // binding.
                        viewBinder = new ClickableTextBinding2(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for footer_select_optional_size_type is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/footer_select_purchase_request_0".equals(tag)) {
                        viewBinder = new SimpleTextBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for footer_select_purchase_request is invalid. Received: " + tag);
                }
                case  32: {
                    // The "layout-h480dp/" prefix comes from a resource folder qualified by
                    // available height of at least 480dp. That variant gets ButtonRowBinding2,
                    // while the unqualified variant below gets ButtonRowAltBinding.
                    if ("layout-h480dp/fragment_campaign_popup_0".equals(tag)) {
                        viewBinder = new ButtonRowBinding2(component, view);
                        break;
                    }
                    if ("layout/fragment_campaign_popup_0".equals(tag)) {
                        viewBinder = new ButtonRowAltBinding(component, view);
                        break;
                    }
                    // Trace for index 32: the height-qualified tag and the default tag each build
                    // their own class, and any third tag for this layout throws here.
                    throw new IllegalArgumentException("The tag for fragment_campaign_popup is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/fragment_drawer_0".equals(tag)) {
                        // Two slots are mapped. Index 1 is the ComposeView and index 0 is the root
                        // LinearLayout, matching ComposeBinding2.sViewIds.
                        Object[] boundViews = ComposeBinding2.mapBindings(component, view, 2, null, ComposeBinding2.sViewIds);
                        ComposeBinding2 drawerBinding = new ComposeBinding2(component, view, (ComposeView) boundViews[1],
                                (LinearLayout) boundViews[0]);
                        drawerBinding.dirtyFlags = -1L;
                        // The container view's plain tag is cleared, just as the drawer's is in
                        // case 6, after the root tag has already been saved in tag.
                        drawerBinding.container.setTag(null);
                        // attaches the binding to its root view
                        view.setTag(R.id.dataBinding, drawerBinding);
                        // As in case 6, invalidateAll runs only after the dirty flags, the tag
                        // clearing and the keyed tag are done.
                        drawerBinding.invalidateAll();
                        viewBinder = drawerBinding;
                        break;
                    }
                    throw new IllegalArgumentException("The tag for fragment_drawer is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/fragment_item_0".equals(tag)) {
                        viewBinder = new PriceBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for fragment_item is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/fragment_select_area_0".equals(tag)) {
                        viewBinder = new ListContentBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_area is invalid. Received: " + tag);
                }
                case  36: {
                    if ("layout/fragment_select_bank_0".equals(tag)) {
                        viewBinder = new LinearListBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_bank is invalid. Received: " + tag);
                }
                case  37: {
                    if ("layout/fragment_select_carriage_0".equals(tag)) {
                        viewBinder = new ListOnlyBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_carriage is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/fragment_select_delivery_date_0".equals(tag)) {
                        viewBinder = new ListLayoutBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_delivery_date is invalid. Received: " + tag);
                }
                case  39: {
                    if ("layout/fragment_select_delivery_method_0".equals(tag)) {
                        viewBinder = new ListProgressBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_delivery_method is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/fragment_select_item_status_0".equals(tag)) {
                        viewBinder = new ButtonListBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_item_status is invalid. Received: " + tag);
                }
                case  41: {
                    if ("layout/fragment_select_official_item_filter_0".equals(tag)) {
                        viewBinder = new SimpleListBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_official_item_filter is invalid. Received: " + tag);
                }
                case  42: {
                    if ("layout/fragment_select_size_0".equals(tag)) {
                        viewBinder = new ListSelectionBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_size is invalid. Received: " + tag);
                }
                case  43: {
                    if ("layout/fragment_select_size_type_0".equals(tag)) {
                        viewBinder = new ListTextBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_size_type is invalid. Received: " + tag);
                }
                case  44: {
                    if ("layout/fragment_select_transaction_type_0".equals(tag)) {
                        viewBinder = new SingleListBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_transaction_type is invalid. Received: " + tag);
                }
                case  45: {
                    if ("layout/header_select_purchase_request_0".equals(tag)) {
                        viewBinder = new ContainerBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for header_select_purchase_request is invalid. Received: " + tag);
                }
                case  46: {
                    if ("layout/item_price_suggestion_0".equals(tag)) {
                        // The single-view path wraps the root in a one-element array, so this
                        // layout is always built through the View[] constructor. The View[]
                        // overload handles the same index with an array the caller supplies.
                        viewBinder = new MergedItemBinding(component, new View[]{view});
                        break;
                    }
                    throw new IllegalArgumentException("The tag for item_price_suggestion is invalid. Received: " + tag);
                }
                case  47: {
                    if ("layout/layout_balance_cooperation_0".equals(tag)) {
                        viewBinder = new WalletCardsBindingImpl(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for layout_balance_cooperation is invalid. Received: " + tag);
                }
                case  48: {
                    if ("layout/layout_balance_coupon_0".equals(tag)) {
                        viewBinder = new IntentTextBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for layout_balance_coupon is invalid. Received: " + tag);
                }
                case  49: {
                    if ("layout/layout_balance_cp_0".equals(tag)) {
                        viewBinder = new RecyclerRowBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for layout_balance_cp is invalid. Received: " + tag);
                }
                case  50: {
                    if ("layout/layout_balance_help_0".equals(tag)) {
                        viewBinder = new CashMenuBindingImpl(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for layout_balance_help is invalid. Received: " + tag);
                }
                case  51: {
                    if ("layout/layout_balance_rakuma_balance_0".equals(tag)) {
                        viewBinder = new BalanceMenuBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for layout_balance_rakuma_balance is invalid. Received: " + tag);
                }
                case  52: {
                    if ("layout/layout_balance_rakuma_point_0".equals(tag)) {
                        // CardButtonsBinding here and CardButtonsBinding2 at index 55 are distinct
                        // classes tied to distinct layouts.
                        viewBinder = new CardButtonsBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for layout_balance_rakuma_point is invalid. Received: " + tag);
                }
                case  53: {
                    if ("layout/layout_balance_rid_connected_rakuten_cash_0".equals(tag)) {
                        viewBinder = new RCashBalanceBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for layout_balance_rid_connected_rakuten_cash is invalid. Received: " + tag);
                }
                case  54: {
                    if ("layout/layout_balance_rid_connected_rakuten_point_0".equals(tag)) {
                        viewBinder = new ItemActionCardBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for layout_balance_rid_connected_rakuten_point is invalid. Received: " + tag);
                }
                case  55: {
                    if ("layout/layout_balance_rid_unconnected_rakuten_cash_0".equals(tag)) {
                        viewBinder = new CardButtonsBinding2(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for layout_balance_rid_unconnected_rakuten_cash is invalid. Received: " + tag);
                }
                case  56: {
                    if ("layout/layout_balance_rid_unconnected_rakuten_point_0".equals(tag)) {
                        viewBinder = new CardButtonBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for layout_balance_rid_unconnected_rakuten_point is invalid. Received: " + tag);
                }
                case  57: {
                    if ("layout/layout_scan_qrcode_camera_0".equals(tag)) {
                        viewBinder = new CameraBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for layout_scan_qrcode_camera is invalid. Received: " + tag);
                }
                case  58: {
                    if ("layout/list_item_banner_image_0".equals(tag)) {
                        viewBinder = new ImageBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for list_item_banner_image is invalid. Received: " + tag);
                }
                case  59: {
                    if ("layout/list_item_select_bank_0".equals(tag)) {
                        viewBinder = new TwoTextBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for list_item_select_bank is invalid. Received: " + tag);
                }
                case  60: {
                    if ("layout/list_item_select_carriage_0".equals(tag)) {
                        viewBinder = new ThreeTextBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for list_item_select_carriage is invalid. Received: " + tag);
                }
                case  61: {
                    if ("layout/list_item_select_delivery_method_0".equals(tag)) {
                        viewBinder = new ImageCellBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for list_item_select_delivery_method is invalid. Received: " + tag);
                }
                case  62: {
                    if ("layout/list_item_select_multiple_brand_0".equals(tag)) {
                        viewBinder = new CheckableItemBinding2(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for list_item_select_multiple_brand is invalid. Received: " + tag);
                }
                case  63: {
                    if ("layout/list_item_select_stock_item_0".equals(tag)) {
                        viewBinder = new RadioItemBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for list_item_select_stock_item is invalid. Received: " + tag);
                }
                case  64: {
                    if ("layout/list_item_select_stock_section_0".equals(tag)) {
                        viewBinder = new ItemCardBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for list_item_select_stock_section is invalid. Received: " + tag);
                }
                case  65: {
                    if ("layout/list_item_selection_check_box_0".equals(tag)) {
                        viewBinder = new CheckItemBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for list_item_selection_check_box is invalid. Received: " + tag);
                }
                case  66: {
                    if ("layout/list_item_selection_text_0".equals(tag)) {
                        viewBinder = new TextItemBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for list_item_selection_text is invalid. Received: " + tag);
                }
                case  67: {
                    if ("layout/list_item_small_banner_item_0".equals(tag)) {
                        viewBinder = new ImageFrameBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for list_item_small_banner_item is invalid. Received: " + tag);
                }
                case  68: {
                    if ("layout/loading_footer_0".equals(tag)) {
                        viewBinder = new ProgressImageBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for loading_footer is invalid. Received: " + tag);
                }
                case  69: {
                    if ("layout/search_content_title_0".equals(tag)) {
                        viewBinder = new TextPairBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for search_content_title is invalid. Received: " + tag);
                }
                case  70: {
                    if ("layout/verification_code_input_0".equals(tag)) {
                        // Same wrapping as index 46: one root view becomes a one-element array for
                        // the View[] constructor.
                        viewBinder = new VerificationCodeLayoutBinding(component, new View[]{view});
                        break;
                    }
                    throw new IllegalArgumentException("The tag for verification_code_input is invalid. Received: " + tag);
                }
                case  71: {
                    if ("layout/view_channel_item_layout_0".equals(tag)) {
                        viewBinder = new ProfileCardBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for view_channel_item_layout is invalid. Received: " + tag);
                }
                case  72: {
                    if ("layout/view_email_magazine_detail_0".equals(tag)) {
                        viewBinder = new LinearSingleBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for view_email_magazine_detail is invalid. Received: " + tag);
                }
                case  73: {
                    if ("layout/view_error_0".equals(tag)) {
                        viewBinder = new ButtonRowBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for view_error is invalid. Received: " + tag);
                }
                case  74: {
                    if ("layout/view_progress_layout_0".equals(tag)) {
                        viewBinder = new FrameOnlyBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for view_progress_layout is invalid. Received: " + tag);
                }
                case  75: {
                    if ("layout/view_shop_tab_item_layout_0".equals(tag)) {
                        viewBinder = new RibbonItemBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for view_shop_tab_item_layout is invalid. Received: " + tag);
                }
                case  76: {
                    if ("layout/withdrawal_failure_0".equals(tag)) {
                        viewBinder = new StatsBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for withdrawal_failure is invalid. Received: " + tag);
                }
                case  77: {
                    if ("layout/activity_rakuten_id_connection_0".equals(tag)) {
                        // The only binding class in this switch written with a full package name
                        // instead of an import. It must still be a ViewDataBinding to be assigned
                        // to viewBinder.
                        viewBinder = new databinding.RakutenIdConnectionBinding(component, view);
                        break;
                    }
                    throw new IllegalArgumentException("The tag for activity_rakuten_id_connection is invalid. Received: " + tag);
                }
            }
        }
        // Null comes back only when the layout id is absent from the table, because every known
        // index is handled by a case that assigns or throws.
        return viewBinder;
    }

    /**
     * Variant for a layout given as an array of root views. It reads the index table and the tag
     * the same way, but builds bindings only for indexes 46 and 70.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Stays null for every known index except 46 and 70, and for unknown ids.
        ViewDataBinding holder = null;
        // An empty array returns null before any lookup, so views[0] below is never read out of
        // bounds.
        if(views.length == 0) {
            return holder;
        }
        // Uses the same table as the single-view overload, so an index that changes there changes
        // here too.
        int localizedLayoutId = layoutIndexByViewId.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the tags of any later views in the array are not
            // checked.
            Object tag = views[0].getTag();
            // The tag check runs before the switch. A layout with no case here, such as
            // activity_balance at index 1, still throws when views[0] has no tag, and returns null
            // when it has one.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only indexes 46 and 70 have cases. Every other known index falls out of the switch
            // with holder still null.
            switch(localizedLayoutId) {
                case  46: {
                    if ("layout/item_price_suggestion_0".equals(tag)) {
                        // Returns at once instead of storing into holder. The binding receives the
                        // whole array, not just views[0].
                        return new MergedItemBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for item_price_suggestion is invalid. Received: " + tag);
                }
                case  70: {
                    if ("layout/verification_code_input_0".equals(tag)) {
                        return new VerificationCodeLayoutBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for verification_code_input is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unknown ids and for known ids without a case in this overload; both give
        // null.
        return holder;
    }

    /**
     * Reverse lookup from a tag string, as found on a layout root, to the layout resource id.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0, the same value as a tag missing from the table, so a caller cannot
        // tell the two apart.
        if (tag == null) {
            return 0;
        }
        // If nothing else has touched LayoutTagLookup yet, this read is its first use. Its static
        // block, with all 79 puts, runs then rather than when this class loads.
        Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
        // Unboxes the stored id. Example: "layout-land/activity_scan_qrcode_0" and
        // "layout/activity_scan_qrcode_0" both give R.layout.activity_scan_qrcode, which
        // getDataBinder maps to index 12 and splits again by tag.
        return tmpVal != null ?
                tmpVal.intValue() : 0;
    }

    /**
     * Names a binding variable id. The layouts of this module bind no variables, so the only id is
     * 0, "_all"; other ids are left to the other mappers.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // Example: 0 gives "_all", while 1 or -1 gives null.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Lists further mappers for layouts these tables do not cover.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added. New mapper instances and a new list are built
        // on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The base-adapters mapper from the data binding library comes first, then the mapper in
        // the corecomponent.component package.
        result.add(new  androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new  jp.co.ixralia.fril.corecomponent.component.DataBinderMapperImpl());
        return result;
    }

    /**
     * Because the tag table lives in its own nested class, it is built on that class's first use,
     * separately from layoutIndexByViewId. The JVM runs the static block once.
     */
    public static final class LayoutTagLookup {
        /**
         * Keys are the exact tag strings getDataBinder compares against, and values are R.layout
         * ids, so two keys can share one value. getLayoutId returns whatever the map holds at call
         * time.
         */
        public static final HashMap<String, Integer> layoutIdsByTag;
        static {
            // There are 79 entries: 77 layouts plus the extra "layout-land" and "layout-h480dp"
            // variants. HashMap rounds a capacity of 79 up to 128, with a resize threshold of 96
            // at the default 0.75 load factor, so it never resizes while being filled.
            layoutIdsByTag = new HashMap<>(79);
            // Each key is spelled exactly like its string in getDataBinder. A mismatch on either
            // side would make getLayoutId and getDataBinder disagree about that layout.
            layoutIdsByTag.put("layout/activity_balance_0", R.layout.activity_balance);
            layoutIdsByTag.put("layout/activity_banner_router_0", R.layout.activity_banner_router);
            layoutIdsByTag.put("layout/activity_crop_0", R.layout.activity_crop);
            layoutIdsByTag.put("layout/activity_edit_bank_account_0", R.layout.activity_edit_bank_account);
            layoutIdsByTag.put("layout/activity_item_detail_0", R.layout.activity_item_detail);
            layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
            layoutIdsByTag.put("layout/activity_otp_verification_0", R.layout.activity_otp_verification);
            layoutIdsByTag.put("layout/activity_post_inquiry_0", R.layout.activity_post_inquiry);
            layoutIdsByTag.put("layout/activity_r_cash_webview_0", R.layout.activity_r_cash_webview);
            layoutIdsByTag.put("layout/activity_report_comment_0", R.layout.activity_report_comment);
            layoutIdsByTag.put("layout/activity_report_item_0", R.layout.activity_report_item);
            layoutIdsByTag.put("layout/activity_scan_qrcode_0", R.layout.activity_scan_qrcode);
            // Second key for the same id as the line above. Together with the
            // fragment_campaign_popup pair, this is why 79 keys map to 77 distinct ids.
            layoutIdsByTag.put("layout-land/activity_scan_qrcode_0", R.layout.activity_scan_qrcode);
            layoutIdsByTag.put("layout/activity_select_item_0", R.layout.activity_select_item);
            layoutIdsByTag.put("layout/activity_sms_verification_0", R.layout.activity_sms_verification);
            layoutIdsByTag.put("layout/activity_sms_verification_code_0", R.layout.activity_sms_verification_code);
            layoutIdsByTag.put("layout/activity_transaction_0", R.layout.activity_transaction);
            layoutIdsByTag.put("layout/activity_voice_message_verification_0", R.layout.activity_voice_message_verification);
            layoutIdsByTag.put("layout/activity_voice_message_verification_code_0", R.layout.activity_voice_message_verification_code);
            layoutIdsByTag.put("layout/activity_webview_0", R.layout.activity_webview);
            layoutIdsByTag.put("layout/dialog_fragment_warning_0", R.layout.dialog_fragment_warning);
            layoutIdsByTag.put("layout/dialog_select_request_option_0", R.layout.dialog_select_request_option);
            layoutIdsByTag.put("layout/dialog_size_list_item_selection_check_box_0", R.layout.dialog_size_list_item_selection_check_box);
            layoutIdsByTag.put("layout/dialog_size_list_item_selection_header_0", R.layout.dialog_size_list_item_selection_header);
            layoutIdsByTag.put("layout/dialog_size_list_item_selection_text_0", R.layout.dialog_size_list_item_selection_text);
            layoutIdsByTag.put("layout/dummy_search_query_edittext_0", R.layout.dummy_search_query_edittext);
            layoutIdsByTag.put("layout/footer_custom_brand_0", R.layout.footer_custom_brand);
            layoutIdsByTag.put("layout/footer_custom_size_0", R.layout.footer_custom_size);
            layoutIdsByTag.put("layout/footer_delivery_method_0", R.layout.footer_delivery_method);
            layoutIdsByTag.put("layout/footer_select_carriage_0", R.layout.footer_select_carriage);
            layoutIdsByTag.put("layout/footer_select_optional_size_type_0", R.layout.footer_select_optional_size_type);
            layoutIdsByTag.put("layout/footer_select_purchase_request_0", R.layout.footer_select_purchase_request);
            // Height-qualified alias of the default tag on the next line; both resolve to
            // R.layout.fragment_campaign_popup.
            layoutIdsByTag.put("layout-h480dp/fragment_campaign_popup_0", R.layout.fragment_campaign_popup);
            layoutIdsByTag.put("layout/fragment_campaign_popup_0", R.layout.fragment_campaign_popup);
            layoutIdsByTag.put("layout/fragment_drawer_0", R.layout.fragment_drawer);
            layoutIdsByTag.put("layout/fragment_item_0", R.layout.fragment_item);
            layoutIdsByTag.put("layout/fragment_select_area_0", R.layout.fragment_select_area);
            layoutIdsByTag.put("layout/fragment_select_bank_0", R.layout.fragment_select_bank);
            layoutIdsByTag.put("layout/fragment_select_carriage_0", R.layout.fragment_select_carriage);
            layoutIdsByTag.put("layout/fragment_select_delivery_date_0", R.layout.fragment_select_delivery_date);
            layoutIdsByTag.put("layout/fragment_select_delivery_method_0", R.layout.fragment_select_delivery_method);
            layoutIdsByTag.put("layout/fragment_select_item_status_0", R.layout.fragment_select_item_status);
            layoutIdsByTag.put("layout/fragment_select_official_item_filter_0", R.layout.fragment_select_official_item_filter);
            layoutIdsByTag.put("layout/fragment_select_size_0", R.layout.fragment_select_size);
            layoutIdsByTag.put("layout/fragment_select_size_type_0", R.layout.fragment_select_size_type);
            layoutIdsByTag.put("layout/fragment_select_transaction_type_0", R.layout.fragment_select_transaction_type);
            layoutIdsByTag.put("layout/header_select_purchase_request_0", R.layout.header_select_purchase_request);
            // One of the two tags also accepted by the View[] overload of getDataBinder.
            // getLayoutId itself treats it like any other key.
            layoutIdsByTag.put("layout/item_price_suggestion_0", R.layout.item_price_suggestion);
            layoutIdsByTag.put("layout/layout_balance_cooperation_0", R.layout.layout_balance_cooperation);
            layoutIdsByTag.put("layout/layout_balance_coupon_0", R.layout.layout_balance_coupon);
            layoutIdsByTag.put("layout/layout_balance_cp_0", R.layout.layout_balance_cp);
            layoutIdsByTag.put("layout/layout_balance_help_0", R.layout.layout_balance_help);
            layoutIdsByTag.put("layout/layout_balance_rakuma_balance_0", R.layout.layout_balance_rakuma_balance);
            layoutIdsByTag.put("layout/layout_balance_rakuma_point_0", R.layout.layout_balance_rakuma_point);
            layoutIdsByTag.put("layout/layout_balance_rid_connected_rakuten_cash_0", R.layout.layout_balance_rid_connected_rakuten_cash);
            layoutIdsByTag.put("layout/layout_balance_rid_connected_rakuten_point_0", R.layout.layout_balance_rid_connected_rakuten_point);
            layoutIdsByTag.put("layout/layout_balance_rid_unconnected_rakuten_cash_0", R.layout.layout_balance_rid_unconnected_rakuten_cash);
            layoutIdsByTag.put("layout/layout_balance_rid_unconnected_rakuten_point_0", R.layout.layout_balance_rid_unconnected_rakuten_point);
            layoutIdsByTag.put("layout/layout_scan_qrcode_camera_0", R.layout.layout_scan_qrcode_camera);
            layoutIdsByTag.put("layout/list_item_banner_image_0", R.layout.list_item_banner_image);
            layoutIdsByTag.put("layout/list_item_select_bank_0", R.layout.list_item_select_bank);
            layoutIdsByTag.put("layout/list_item_select_carriage_0", R.layout.list_item_select_carriage);
            layoutIdsByTag.put("layout/list_item_select_delivery_method_0", R.layout.list_item_select_delivery_method);
            layoutIdsByTag.put("layout/list_item_select_multiple_brand_0", R.layout.list_item_select_multiple_brand);
            layoutIdsByTag.put("layout/list_item_select_stock_item_0", R.layout.list_item_select_stock_item);
            layoutIdsByTag.put("layout/list_item_select_stock_section_0", R.layout.list_item_select_stock_section);
            layoutIdsByTag.put("layout/list_item_selection_check_box_0", R.layout.list_item_selection_check_box);
            layoutIdsByTag.put("layout/list_item_selection_text_0", R.layout.list_item_selection_text);
            layoutIdsByTag.put("layout/list_item_small_banner_item_0", R.layout.list_item_small_banner_item);
            layoutIdsByTag.put("layout/loading_footer_0", R.layout.loading_footer);
            layoutIdsByTag.put("layout/search_content_title_0", R.layout.search_content_title);
            layoutIdsByTag.put("layout/verification_code_input_0", R.layout.verification_code_input);
            layoutIdsByTag.put("layout/view_channel_item_layout_0", R.layout.view_channel_item_layout);
            layoutIdsByTag.put("layout/view_email_magazine_detail_0", R.layout.view_email_magazine_detail);
            layoutIdsByTag.put("layout/view_error_0", R.layout.view_error);
            layoutIdsByTag.put("layout/view_progress_layout_0", R.layout.view_progress_layout);
            layoutIdsByTag.put("layout/view_shop_tab_item_layout_0", R.layout.view_shop_tab_item_layout);
            layoutIdsByTag.put("layout/withdrawal_failure_0", R.layout.withdrawal_failure);
            // Like index 77 in the other table, this last entry is out of alphabetical order.
            // Order does not matter in a HashMap; each tag only needs its own key.
            layoutIdsByTag.put("layout/activity_rakuten_id_connection_0", R.layout.activity_rakuten_id_connection);
        }
    }
}
