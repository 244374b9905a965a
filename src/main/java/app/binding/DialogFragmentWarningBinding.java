/*
 * Holds the views of a warning layout for data binding. inflate builds the binding from
 * dialog_fragment_warning with the default binding component. The constructor stores each passed
 * view in its public final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ixralia.fril.R;

/**
 * Base for a scrolling content layout with title, subtitle and footer texts, a two button bar and
 * two dividers.
 */
public abstract class DialogFragmentWarningBinding extends ViewDataBinding {
    /** Inflates dialog_fragment_warning through the data-binding mapper. */
    public static DialogFragmentWarningBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.dialog_fragment_warning, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	public static final int defaultState = 0;
	public final Button backButton;
	public final LinearLayout buttonBar;
	public final FrameLayout container;
	public final Button nextButton;
	public final View divider1;
	public final View divider2;
	public final NestedScrollView scrollView;
	public final TextView footerText;
	public final TextView subtitleView;
	public final TextView titleView;

	/**
	 * The parameters do not follow the field order. They go container, title, subtitle, back and
	 * next buttons, button bar, both dividers, scroll view and footer, and a caller must pass the
	 * views in exactly that order.
	 */
	public DialogFragmentWarningBinding(DataBindingComponent paramDataBindingComponent, View paramView, FrameLayout paramFrameLayout, TextView paramTextView1, TextView paramTextView2, Button paramButton1, Button paramButton2, LinearLayout paramLinearLayout, View paramView2, View paramView3, NestedScrollView paramNestedScrollView, TextView paramTextView3) {
		// The 0 is the count of local observable fields, so this binding watches no observable
		// values.
		super(paramDataBindingComponent, paramView, 0);
		this.container = paramFrameLayout;
		this.titleView = paramTextView1;
		this.subtitleView = paramTextView2;
		this.backButton = paramButton1;
		this.nextButton = paramButton2;
		this.buttonBar = paramLinearLayout;
		this.divider1 = paramView2;
		this.divider2 = paramView3;
		this.scrollView = paramNestedScrollView;
		this.footerText = paramTextView3;
	}
}
