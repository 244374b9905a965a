/*
 * Collects the fragment-level injector interfaces into one abstract type, as BaseComponent does
 * for activities. It declares nothing itself, so a concrete subclass has to implement every method
 * of every listed interface. Fragments reach their injector by casting the component to the
 * matching interface.
 */
package app.component;

import app.commentlist.CommentListFragmentInjector;
import app.help.SupportContactFragmentInjector;
import app.help.SupportFragmentInjector;
import app.main.MainFragmentInjector;
import app.preferences.NotificationSettingsFragmentInjector;
import app.preferences.SettingsFragmentInjector;
import app.profile.ProfileFragmentInjector;
import app.screens.ItemDetailFragmentInjector;
import app.screens.PostCompletionFragmentInjector;
import app.screens.PurchaseItemListFragmentInjector;
import app.screens.SearchFilterFragmentInjector;
import app.screens.SearchFragmentInjector;
import app.screens.SearchResultFragmentInjector;
import app.screens.SellFragmentInjector;
import app.screens.SellItemFragmentInjector;
import app.splash.SplashFragmentInjector;
import app.status.ServiceStatusFragmentInjector;
import app.verification.PersonalIdentificationFragmentInjector;
import app.verification.VerificationFragmentInjector;
import app.verification.VerificationStepFragmentInjector;
import app.webview.IdentificationFragmentInjector;
import app.webview.WebViewFragmentInjector;

/**
 * A fragment that casts the component to an injector not listed here still compiles, but the cast
 * fails with ClassCastException when it runs.
 */
public abstract class BaseFragmentComponent implements lb.a_2.b_2, pb.a_2, MainFragmentInjector,
        VerificationFragmentInjector, PersonalIdentificationFragmentInjector, VerificationStepFragmentInjector,
        ItemDetailFragmentInjector, SellFragmentInjector, SellItemFragmentInjector, PostCompletionFragmentInjector,
        SearchFragmentInjector, SearchFilterFragmentInjector, SearchResultFragmentInjector,
        PurchaseItemListFragmentInjector, SettingsFragmentInjector, NotificationSettingsFragmentInjector,
        SupportFragmentInjector, SupportContactFragmentInjector, ServiceStatusFragmentInjector,
        SplashFragmentInjector, CommentListFragmentInjector, ProfileFragmentInjector, WebViewFragmentInjector,
        IdentificationFragmentInjector {
}
