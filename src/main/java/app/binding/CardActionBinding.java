/*
 * Abstract data binding that holds direct references to a card layout's views (three
 * MaterialButtons, several text views, two ImageViews and a ComposeView) together with the
 * BalanceViewModel bound to it. The constructor only stores the views it is given. A concrete
 * subclass implements setModel and does the actual binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;

import balance.ui.BalanceViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CardActionBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final ImageView iconImage;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView subtitleText;
    public final AppCompatTextView detailText;
    public final ImageView thumbnailImage;
    public final AppCompatTextView footerText;
    public final TextView captionText;
    public final ComposeView composeView;
    public final MaterialButton tertiaryButton;
    /**
     * Not final, so a concrete setModel can replace it.
     */
    public BalanceViewModel model;

    public CardActionBinding(final DataBindingComponent dataBindingComponent, final View view, final AppCompatTextView titleText, final ImageView iconImage, final MaterialButton primaryButton, final MaterialButton secondaryButton, final TextView subtitleText, final AppCompatTextView detailText, final ImageView thumbnailImage, final AppCompatTextView footerText, final TextView captionText, final ComposeView composeView, final MaterialButton tertiaryButton) {
        // The 5 is the number of observable local fields the base class tracks for this layout.
        super(dataBindingComponent, view, 5);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.thumbnailImage = thumbnailImage;
        this.footerText = footerText;
        this.captionText = captionText;
        this.composeView = composeView;
        this.tertiaryButton = tertiaryButton;
    }

    /**
     * Implemented by a concrete subclass, which decides how the model reaches the stored views.
     */
    public abstract void setModel(final BalanceViewModel p0);
}
