/*
 * Builds and positions one child view per template placement, scaling template coordinates to this
 * view's pixel size and showing only placements whose visibility conditions currently hold. bind
 * must supply the creative view, ad data and callbacks before layout does anything, and
 * setTemplate detaches all built views so the next layout rebuilds them. Built views are kept per
 * placement in viewsByElement and, when first built, registered as friendly obstructions with the
 * measurement session. Measure passes and dimension changes both drive layoutElements, and touch
 * interception hit-tests template elements with the same scaling through findElementAt.
 */
package ad.controller;

import ad.config.OmMode;
import ad.core.DimensionListener;
import ad.core.ErrorCode;
import ad.data.AdData;
import ad.template.AdEvent;
import ad.template.AdTemplate;
import ad.template.ItemPlacement;
import ad.template.ItemType;
import ad.template.VisibilityCondition;
import ads.cache.CachedResource;
import app.ads.overlay.CountdownView;
import app.ads.overlay.SplitImageView;
import app.verification.ReflectionResult;
import app.verification2.MeasurementSession;
import app.verification2.OmidReflection;
import crash.CrashReporter;
import imageloader.JobMap;
import imageloader.LoadJob;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

// Renders ad elements as laid out in a template
public final class TemplateView extends FrameLayout implements DimensionListener, BaseEvent
{
	public final MessageReporter logger;
	public final Context context;
	public final Handler mainHandler;
	public AdTemplate template;
	public AdData adData;
	/**
	 * Set by bind; while null, layout returns at once, hit tests find nothing and every condition
	 * check fails.
	 */
	public CreativeView controller;
	/**
	 * Last measure specs seen by onMeasure; a repeat of the same pair skips re-layout.
	 */
	public int lastWidth, lastHeight;
	public SwipeDismissTouchListener.DismissListener gestureListener;
	public ElementState elementState;

	public interface OnElementClickListener
	{
		public void onElementClick(AdEvent element, int rawXPixels);
	}

	/**
	 * Needed only when an html placement is built; layoutElements throws if it is still null then.
	 */
	public HtmlClickListener htmlClickCallback;

	public TemplateView(Context context, AdEnvironment environment)
	{
		super(context);
		this.context = context;
		// Bound to the main looper, so the frame swaps that ImageCycler posts here run on the UI
		// thread.
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.logger = environment.logger;
	}

	/**
	 * Lets layoutElements reuse a built view on later passes instead of recreating it; cleared by
	 * setTemplate.
	 */
	public final HashMap<ItemPlacement, View> viewsByElement = new HashMap<ItemPlacement, View>();

	@Override
	public final void onDimensionsChanged(int videoDuration, int videoPosition)
	{
		// Listening children get the new values first, then the layout is redone at the current
		// size with them.
		for(Map.Entry<ItemPlacement, View> e : viewsByElement.entrySet())
		{
			if(e.getValue() instanceof DimensionListener)
			{
				((DimensionListener) e.getValue()).onDimensionsChanged(videoDuration, videoPosition);
			}
		}

		layoutElements(videoDuration, getWidth(), getHeight());
	}

	/**
	 * Hit-tests in view pixels: each element's template rectangle is scaled by view size over
	 * template size, and among visible elements containing the point the highest zOrder wins, with
	 * ties keeping the earlier one. Example: template width 320 in a 640-px view gives ratio 2, so
	 * an element at left 10 with width 50 spans x 20 to 120.
	 */
	public final AdEvent findElementAt(int videoPosition, ArrayList<AdEvent> elements, float x, float y)
	{
		AdEvent element = null;
		if(template == null || controller == null)
		{
			return element;
		}

		double leftRatio = getWidth() / (double) (template.width);
		double topRatio = getHeight() / (double) (template.height);

		for(AdEvent e : elements)
		{
			if(e.condition == null || matchesConditions(videoPosition, e.condition))
			{
				if(e.left * leftRatio <= x && x <= (e.left + e.width) * leftRatio &&
					e.top * topRatio <= y && y <= (e.top + e.height) * topRatio)
				{
					// Get the element on top
					if(element == null || element.zOrder < e.zOrder)
					{
						element = e;
					}
				}
			}
		}

		return element;
	}

	// Positions the children in this View according to positions in the template
	// videoDuration - the current playback position: indicates which subset of the elements
	// is to be displayed
	// width/height - pixel dimensions of the rectangle in which the elements will be placed
	public final void layoutElements(int videoDuration, int width, int height)
	{
		// Nothing can be scaled before bind and setTemplate, and a zero size would scale every
		// position and size to zero.
		if(controller == null || template == null || width == 0 || height == 0)
		{
			return;
		}

		boolean correctZOrder = true; // are the children still sorted by z-order? Once not, every following child is brought to front
		// Counts views placed so far in this pass; an attached view must sit at exactly this child
		// index for the existing order to still hold.
		int childrenRemaining = 0;
		// Sorted ascending, later placements end up above earlier ones when they are added or
		// brought to front.
		Collections.sort(template.placements, new ZOrderComparator());
		for (ItemPlacement p : template.placements)
		{
			View v = viewsByElement.get(p);
			// A placement whose condition fails keeps its built view but is detached, so it can
			// come back later without being rebuilt.
			if(p.condition != null && !matchesConditions(videoDuration, p.condition))
			{
				ViewUtils.removeFromParent(v);
				continue;
			}

			if(v == null)
			{
				// Builds the view on the first visible pass. A branch that cannot build leaves v
				// null, so nothing is kept and the build is tried again on the next pass.
				switch(p.content.type.ordinal())
				{
					case 0: // text
						if(p.content.text != null)
						{
							// Template text marks line breaks with <br>, which a TextView shows
							// literally, so they become newlines.
							String text = p.content.text.text.replace("<br>","\n");

							int gravity;
							switch (p.content.text.alignment.ordinal())
							{
								case 0:
									gravity = Gravity.CENTER;
									break;
								case 1:
									gravity = Gravity.START;
									break;
								case 2:
									gravity = Gravity.END;
									break;
								default:
									// Only the three known alignments are accepted; any other
									// ordinal aborts the layout with an exception.
									throw new RuntimeException("Unsupported gravity " + p.content.text.alignment);
							}

							TextView tv = new TextView(context);
							tv.setText(text);
							tv.setTextColor(ViewUtils.parseColor(p.content.text.textColor));
							if(p.content.text.bold)
							{
								tv.setTypeface(Typeface.DEFAULT_BOLD);
							}
							GradientDrawable background = new GradientDrawable();
							background.setColor(ViewUtils.parseColor(p.content.text.backgroundColor));
							// Rounded corners only when no padding is given
							if(p.content.text.padding == null)
							{
								background.setCornerRadius(5.0F);
							}
							if(p.content.text.hasBorder)
							{
								background.setStroke(1, ViewUtils.parseColor(p.content.text.textColor));
							}
							tv.setBackground(background);
							tv.setGravity(gravity);
							v = tv;
						}
						break;
					case 1: // image
						if(p.content.image != null)
						{
							// The loaded image is stretched to fill exactly the scaled placement
							// rectangle.
							v = adData.remoteImages.load(context, p.content.image);
							((ImageView)v).setScaleType(ImageView.ScaleType.FIT_XY);
						}
						break;
					case 2: // the controller's own view
						// Use the controller only while it is attached to this view
						if(controller.getParent() == this)
						{
							v = controller;
						}
						break;
					case 3: // html
						if(p.content.html != null)
						{
							if(htmlClickCallback == null)
							{
								throw new RuntimeException("mHtmlClickCallback must not be null");
							}
							v = new WebView(context);
							WebView wv = (WebView) v;
							JobMap allLoaders = adData.jobMap;
							final HtmlClickListener clickCallback = htmlClickCallback;
							StringBuilder builder = new StringBuilder();
							builder.append("<html>")
									.append("<head>")
									.append("<meta charset='utf-8' />")
									.append(String.format("<meta name='viewport' content='width=%dpx' />",p.content.html.width))
									.append("</head>")
									.append("<body style='margin:0;padding:0'>");
							String html = p.content.html.markup;
							// Placeholders become fixed URLs that the view's client is given;
							// choice placeholders keep their number, so {{choice2-url}} becomes
							// the choice2 URL.
							html = html.replace("{{install-url}}", "https://ads.example/click")
									.replace("{{back-url}}", "https://ads.example/closeDeprecated")
									.replace("{{replay-url}}", "https://ads.example/replay")
									.replaceAll("\\{\\{choice([0-9]+)-url\\}\\}", "https://ads.example/choice$1");
							if(p.content.html.resources != null)
								for(CachedResource resId : p.content.html.resources)
								{
									LoadJob r = allLoaders.jobs.get(resId);
									// Only resources whose load job is ready are swapped for a
									// file URL; the rest keep their placeholder text.
									if(r != null && r.isReady())
									{
										html = html.replace("{{resource:"+resId.localPath+"}}", "file://" + r.getAbsolutePath());
									}
								}
							builder.append(html).append("</body></html>");

							final String html_document = builder.toString();

							WebSettings settings = wv.getSettings();
							settings.setJavaScriptEnabled(true);
							settings.setUseWideViewPort(true);
							settings.setLoadWithOverviewMode(true);
							settings.setSupportZoom(false);

							int backgroundColor = Color.WHITE;
							wv.setBackgroundColor(backgroundColor);
							wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
							wv.setVerticalScrollbarOverlay(true);
							wv.setVisibility(View.GONE);
							wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

							v.setOnLongClickListener(new ConsumeLongClickListener());

							wv.setWebViewClient(new AdWebViewClient(clickCallback));
							wv.loadDataWithBaseURL("", html_document, "text/html", "UTF-8", "");

							wv.setVerticalScrollBarEnabled(false);
							wv.setHorizontalScrollBarEnabled(false);
							wv.setBackgroundColor(0x00000000);
							v.setVisibility(View.VISIBLE);
						}
						break;
					case 4: // gallery
						if(p.content.gallery != null)
						{
							// An empty gallery gives no view, so nothing is kept and the check
							// repeats on later passes.
							if(p.content.gallery.frames.size() == 0)
							{
								v = null;
								break;
							}

							final FrameLayout fl = new FrameLayout(context);
							v = fl;

							// The view kept for this placement is the container; the cycler swaps
							// frame images into it through mainHandler.
							new ImageCycler(this, p.content.gallery, fl).run();
						}
						break;
					case 5: // video
						if(p.content.video != null)
						{
							v = new SplitImageView(context, adData.remoteImages, p.content.video);
						}
						break;
					case 6: // custom
						if(p.content.custom != null)
						{
							v = new CountdownView(context, p.content.custom, adData.environment.imageLoader, logger);
						}
						break;
					case 7: // row of images
						if(p.content.row != null)
						{
							HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
							v = horizontalScrollView;
							if(p.content.row.background != null)
							{
								v.setBackgroundColor(ViewUtils.parseColor(p.content.row.background));
							}
							LinearLayout horizontalLayout = new LinearLayout(context);
							horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
							horizontalScrollView.addView(horizontalLayout, new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.WRAP_CONTENT,
									ViewGroup.LayoutParams.MATCH_PARENT));
							// Every image after the first gets a 16-px left margin, so gaps fall
							// only between images.
							boolean noGap = true;
							for (CachedResource resource : p.content.row.resources)
							{
								ImageView vv = adData.remoteImages.load(context, resource);
								vv.setScaleType(ImageView.ScaleType.FIT_CENTER);
								vv.setAdjustViewBounds(true);
								LinearLayout.LayoutParams user_view_params = new LinearLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT,
										ViewGroup.LayoutParams.MATCH_PARENT);
								if (noGap)
									noGap = false;
								else
									user_view_params.setMargins(
											16, // widget specific gaps
											0,
											0,
											0);
								horizontalLayout.addView(vv, user_view_params);
							}
						}
						break;
					default:
						// leave the view unchanged
				}

				if(v != null && p.content.type != ItemType.MOVIE) // Only children of type Movie can be created more than once - except MOVIE they should be added exactly once
				{
					// Because the view is now kept, the registration below runs once per built
					// view rather than on every pass.
					viewsByElement.put(p, v);

					// Register the view as a friendly obstruction for viewability measurement
					boolean registered;
					// The lock guards the obstruction list, which holds views weakly. A view
					// already listed is not added again, and in OM compatible mode only placements
					// that declare a measurement purpose are listed.
					synchronized(controller.obstructionLock)
					{
						HashSet<View> attached = new HashSet<View>();
						controller.obstructions.collectViews(attached);
						registered = !(attached.contains(v)
								|| controller.creative.settings.omMode == OmMode.OM_COMPATIBLE_MODE && p.measurement == null);
						if(registered)
						{
							controller.obstructions.references.add(new WeakReference<View>(v));
						}
					}

					if(registered)
					{
						MeasurementSession session = controller.creative.omSession;
						// Without an active session or a declared purpose, the view is only listed
						// and not reported to the session.
						if(session != null && p.measurement != null)
						{
							Object purpose = null;
							boolean knownPurpose = true;
							// An unknown purpose ordinal is reported and the view is not added to
							// the session.
							switch(p.measurement.ordinal())
							{
								case 0:
									purpose = OmidReflection.purposeVideoControls;
									break;
								case 1:
									purpose = OmidReflection.purposeCloseAd;
									break;
								case 2:
									purpose = OmidReflection.purposeNotVisible;
									break;
								case 3:
									purpose = OmidReflection.purposeOther;
									break;
								default:
									knownPurpose = false;
									MessageReporter.reportMessage("DetailedErrorCode: "
											+ ErrorCode.ENUM_UNKNOWN_FRIENDLY_OBSTRUCTION_TYPE.name()
											+ ", information: null, exception: "
											+ Log.getStackTraceString(null) + ", cause: null");
							}

							if(knownPurpose)
							{
								// The measurement call goes through reflection with a null reason;
								// a failed call is reported instead of thrown.
								ReflectionResult result = OmidReflection.invoke(void.class,
										OmidReflection.addFriendlyObstruction, session.adSession,
										new Object[]{v, purpose, null});
								if(!result.ok)
								{
									MessageReporter.reportMessage(result.error.describe());
								}
							}
						}
					}
				}
			}

			if(v != null)
			{

				// Integer math truncates. Example: p.width 100 in a 320-wide template drawn 480 px
				// wide gives 100*480/320 = 150.
				Integer width_given = p.width*width/template.width;
				Integer height_given = p.height*height/template.height;

				if (p.content.type == ItemType.TEXT)
				{
					TextView tv = (TextView) v;
					if (p.content.text == null)
					{
						// Such a placement gets no layout this pass and does not count toward
						// childrenRemaining.
						continue;
					}

					// Padding scales with the width ratio, so 8 at 480/320 gives 12 px on each
					// side.
					Float padding = p.content.text.padding != null
							? (float) p.content.text.padding * width / template.width
							: null;

					if (padding != null)
					{
						tv.setPadding((int) (float) padding, 0, (int) (float) padding, 0);

						int gravity;
						switch (p.content.text.alignment.ordinal())
						{
							case 1:
								gravity = Gravity.START;
								break;
							case 2:
								gravity = Gravity.END;
								break;
							case 0:
							default:
								gravity = Gravity.CENTER;
								break;
						}
						tv.setGravity(gravity | Gravity.CENTER_VERTICAL);
						// With padding the text view sizes its own width around the text, so the
						// scaled width is dropped.
						width_given = ViewGroup.LayoutParams.WRAP_CONTENT;
					}

					// Size is set in pixels, scaled by the width ratio only, so it follows
					// horizontal stretching but not vertical.
					Float textSize = p.content.text.textSize != null
							? (float) p.content.text.textSize * width / template.width
							: null;

					if (textSize != null)
					{
						tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
					}
				}

				// Add/reset position
				FrameLayout.LayoutParams user_view_params = new FrameLayout.LayoutParams(
						width_given,
						height_given);
				user_view_params.leftMargin = p.left*width/template.width;
				user_view_params.topMargin = p.top*height/template.height;

				// Movie placements are never kept in the map, so their view is taken to be
				// attached already and only has its layout updated. Comparing params skips a
				// relayout request when nothing changed.
				if(p.content.type == ItemType.MOVIE || v.getParent() == this)
				{
					// Movies and views that are already attached only get new dimensions if they differ
					FrameLayout.LayoutParams params = (LayoutParams) v.getLayoutParams();
					if(    user_view_params.width != params.width
						|| user_view_params.height != params.height
						|| user_view_params.leftMargin != params.leftMargin
						|| user_view_params.topMargin != params.topMargin)
					{
						v.setLayoutParams(user_view_params);
					}
					// Example: children sit as A, B, C and this pass places B first; index 1 is
					// not 0, so B and every view placed after it is brought to front, rebuilding
					// the stacking from the sorted order.
					if(correctZOrder && indexOfChild(v) != childrenRemaining)
					{
						correctZOrder = false;
					}

					// Place the element on top (if necessary)
					if(!correctZOrder)
					{
						bringChildToFront(v);
					}
				}
				else
				{
					// A newly added view goes above everything placed before it in this pass.
					addView(v, user_view_params);
				}
				childrenRemaining++;
			}
		}
	}

	public final void bind(CreativeView controller, AdData creative,
						   HtmlClickListener htmlClickCallback,
						   OnElementClickListener clickCallback,
						   SwipeDismissTouchListener.DismissListener gestureListener)
	{
		this.controller = controller;
		this.adData = creative;
		this.htmlClickCallback = htmlClickCallback;
		this.gestureListener = gestureListener;

		setClickable(true);
		setOnTouchListener(new SwipeDismissTouchListener(this, this, this.gestureListener));
		setBackgroundColor(0x00000000);
	}

	public final void setTemplate(AdTemplate template)
	{
		// Detaching and clearing every built view makes the next layout build all placements anew
		// for this template.
		this.template = template;
		for (Map.Entry<ItemPlacement, View> child : viewsByElement.entrySet())
		{
			ViewUtils.removeFromParent(child.getValue());
		}
		viewsByElement.clear();
	}

	// Returns true if the element with the given condition is to be shown at the given playback
	// position and in the controller's current playing, completion and mute state
	public final boolean matchesConditions(int videoDuration, VisibilityCondition condition)
	{
		// Timing, completion and mute rules must all pass; any unknown ordinal hides the element.
		if(controller == null)
		{
			return false;
		}

		if(condition.timing != null)
		{
			switch(condition.timing.type.ordinal())
			{
			case 0:
				// No restrictions
			break;
			case 1:
				if(!controller.isPlaying())
				{
					return false;
				}
			break;
			case 2:
				if(controller.isPlaying())
				{
					return false;
				}
			break;
			// Shown from start inclusive until end exclusive. A missing start hides it, and a
			// missing end means no upper bound. Example: start 5000 and end 8000 show it for
			// positions 5000 to 7999.
			case 3:
				if(condition.timing.start == null || condition.timing.start > videoDuration)
				{
					return false;
				}
				if(condition.timing.end != null && condition.timing.end <= videoDuration)
				{
					return false;
				}
			break;
			// Shown from start onward, but only while playback is stopped.
			case 4:
				if(condition.timing.start == null || condition.timing.start > videoDuration)
				{
					return false;
				}
				if(controller.isPlaying())
				{
					return false;
				}
			break;
			default:
				// Unknown condition type
				return false;
			}
		}
		switch(condition.completion.ordinal())
		{
		case 0:
			// No restrictions
			break;
		case 1:
			if(!controller.isCompleted())
			{
				return false;
			}
			break;
		case 2:
			if(controller.isCompleted())
			{
				return false;
			}
			break;
		default:
			// Unknown condition type
			return false;
		}

		switch(condition.muted.ordinal())
		{
		case 0:
			// No restrictions
			break;
		case 1:
			if(!controller.isMuted())
			{
				return false;
			}
			break;
		case 2:
			if(controller.isMuted())
			{
				return false;
			}
			break;
		default:
			// Unknown condition type
			return false;
		}

		return true;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev)
	{
		try
		{
			boolean result = false;
			if(template != null && controller != null)
			{
				AdEvent e = findElementAt(controller.getDuration(), template.elements, ev.getX(), ev.getY());
				// With a bound template, a gesture listener makes every touch go to this view's
				// own handlers instead of its children.
				result = (e != null || gestureListener != null);
			}

			return result;
		}
		catch(Exception ex)
		{
			// A failure is reported and the touch is left to the children.
			CrashReporter.report(ex);
			return false;
		}
	}

	@Override
	public final void onMeasure(int widthSpec, int heightSpec)
	{
		try
		{
			// Comparing raw specs skips re-layout when the parent measures again with the same
			// constraints.
			if(lastWidth != widthSpec || lastHeight != heightSpec)
			{
				lastWidth = widthSpec;
				lastHeight = heightSpec;
				int width = MeasureSpec.getSize(widthSpec);
				int height = MeasureSpec.getSize(heightSpec);
				// Before bind there is no playback position, so 0 is used; layoutElements then
				// returns early because controller is null.
				int videoDuration = controller != null ? controller.getDuration() : 0;

				layoutElements(videoDuration,width,height);
			}
		}
		catch(Exception ex)
		{
			CrashReporter.report(ex);
		}

		// Runs even after a failed layout, so the measured size is still set.
		super.onMeasure(widthSpec, heightSpec);
	}
}
