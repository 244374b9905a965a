/*
 * Gathers the activity-level injector and entry-point interfaces into one abstract type that
 * declares no members of its own. Each listed interface adds its abstract methods, and a concrete
 * subclass has to implement every one of them before it compiles. Callers reach a particular
 * injector by casting the component to that interface, as BaseApplication does with
 * ApplicationInjector. If the component stops listing an interface, that cast still compiles but
 * fails with ClassCastException at run time. Adding a new activity injector therefore means adding
 * its interface here and its implementation in the concrete component.
 */
package app.component;

import app.accountsettings.AccountInjector;
import app.additem.AddItemActivityInjector;
import app.additem.AddItemFlowActivityInjector;
import app.balance.BalanceActivityInjector;
import app.barcode.BarcodeCameraActivityInjector;
import app.campaign.CampaignActivityInjector;
import app.commentlist.CommentListActivityInjector;
import app.debug.DebugActivityInjector;
import app.debug.DebugMenuActivityInjector;
import app.dialog.DialogGroupInjector;
import app.feature.FeatureInjector;
import app.synoria.SynoRiaActivityInjector;
import app.imagepicker.ImageCameraActivityInjector;
import app.imagepicker.ImageCropActivityInjector;
import app.imagepicker.ImageGalleryActivityInjector;
import app.imagepicker.ImagePickerActivityInjector;
import app.imagepicker.ImagePreviewActivityInjector;
import app.inquiry.InquiryActivityInjector;
import app.item.ItemCommentActivityInjector;
import app.item.ItemDetailActivityInjector;
import app.item.ItemImageActivityInjector;
import app.item.ItemReportActivityInjector;
import app.item.ItemStockActivityInjector;
import app.mailsettings.EmailMagazineListActivityInjector;
import app.mailsettings.EmailReceptionActivityInjector;
import app.mailsettings.MailSettingsActivityInjector;
import app.mailsettings.NotificationSettingsActivityInjector;
import app.mailsettings.PushSettingsActivityInjector;
import mylist.FollowingUserListEntryPoint;
import app.mylist.LikedItemListEntryPoint;
import mylist.RecentlyViewedItemListEntryPoint;
import mylist.SavedSearchConditionListEntryPoint;
import app.point.PointDetailActivityInjector;
import app.point.PointHistoryActivityInjector;
import app.point.PointNotificationActivityInjector;
import profile.ProfileActivityBinder;
import app.profile.ProfileEditActivityInjector;
import app.purchase.PurchaseDetailActivityInjector;
import app.purchase.PurchaseItemListActivityInjector;
import app.purchase.PurchaseReviewActivityInjector;
import app.purchase.PurchaseShippingActivityInjector;
import app.scanqr.ScanQrActivityInjector;
import app.searchui.SearchActivityInjector;
import app.searchui.SearchFilterActivityInjector;
import app.searchui.SearchHistoryActivityInjector;
import app.searchui.SearchResultActivityInjector;
import app.searchui.SearchSuggestActivityInjector;
import app.sell.SellActivityInjector;
import app.sell.SellCompletionActivityInjector;
import app.sell.SellEditActivityInjector;
import app.servicestatus.MaintenanceActivityInjector;
import app.servicestatus.ServiceStatusActivityInjector;
import app.settings.SettingsActivityInjector;
import app.start.MainActivityInjector;
import app.start.SplashActivityInjector;
import app.support.SupportContactActivityInjector;
import app.support.SupportFaqActivityInjector;
import app.support.SupportHelpActivityInjector;
import app.support.SupportHelpWidgetActivityInjector;
import app.support.SupportTopActivityInjector;
import app.walkthrough.PermissionActivityInjector;
import app.webview.di.IdentificationActivityInjector;
import app.webview.PaymentActivityInjector;
import app.webview.TransactionActivityInjector;
import app.webview.VerificationWebActivityInjector;
import app.webview.di.WebViewActivityInjector;
import app.webview.WithdrawalActivityInjector;

/**
 * Java rejects the same interface named twice in one implements clause, so a duplicated entry
 * shows up as a compile error. The order of the list has no effect. A method with the same
 * signature in two listed interfaces is satisfied by a single implementation. The suffix of each
 * name (Injector, EntryPoint, Binder) changes nothing here; each interface only contributes the
 * methods it declares.
 */
public abstract class BaseComponent implements lb.a_2.a_3, lb.d_2, mb.e_2.a_2, mb.h_2.b_2, pb.a_2,
        ItemDetailActivityInjector, ItemImageActivityInjector, ItemCommentActivityInjector,
        ItemReportActivityInjector, ItemStockActivityInjector, SellActivityInjector, SellEditActivityInjector,
        SellCompletionActivityInjector, AddItemActivityInjector, AddItemFlowActivityInjector, AccountInjector,
        BalanceActivityInjector, BarcodeCameraActivityInjector, CampaignActivityInjector,
        CommentListActivityInjector, DebugActivityInjector, DebugMenuActivityInjector,
        ImagePickerActivityInjector, ImagePreviewActivityInjector, ImageCropActivityInjector,
        ImageGalleryActivityInjector, ImageCameraActivityInjector, InquiryActivityInjector,
        FollowingUserListEntryPoint, RecentlyViewedItemListEntryPoint, SavedSearchConditionListEntryPoint,
        LikedItemListEntryPoint, FeatureInjector, PointHistoryActivityInjector, PointNotificationActivityInjector,
        PointDetailActivityInjector, ProfileActivityBinder, ProfileEditActivityInjector,
        PurchaseItemListActivityInjector, PurchaseDetailActivityInjector, PurchaseReviewActivityInjector,
        PurchaseShippingActivityInjector, DialogGroupInjector, ScanQrActivityInjector, PermissionActivityInjector,
        SearchActivityInjector, SearchFilterActivityInjector, SearchResultActivityInjector,
        SearchHistoryActivityInjector, SearchSuggestActivityInjector, ServiceStatusActivityInjector,
        MaintenanceActivityInjector, SettingsActivityInjector, EmailReceptionActivityInjector,
        EmailMagazineListActivityInjector, NotificationSettingsActivityInjector, PushSettingsActivityInjector,
        MailSettingsActivityInjector, MainActivityInjector, SplashActivityInjector, SupportHelpActivityInjector,
        SupportHelpWidgetActivityInjector, SupportContactActivityInjector, SupportFaqActivityInjector,
        SupportTopActivityInjector, SynoRiaActivityInjector, WebViewActivityInjector,
        TransactionActivityInjector, WithdrawalActivityInjector, IdentificationActivityInjector,
        PaymentActivityInjector, VerificationWebActivityInjector {
}
