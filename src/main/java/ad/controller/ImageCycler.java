/*
 * Shows the frames of an image gallery one at a time in a container. Each image is loaded the
 * first time its frame is shown and then kept in an array. Each doWork call puts the current frame
 * in the container and, while frames remain, posts this task again on the owner's main handler
 * after the gallery delay.
 */
package ad.controller;

import ad.template.ImageGallery;
import ads.cache.CachedResource;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ImageCycler extends SafeTask
{
	public final TemplateView owner;
	public final ImageGallery spec;
	public final FrameLayout container;
	/**
	 * Holds one slot per gallery frame, filled the first time that frame is shown so later cycles
	 * reuse the loaded view.
	 */
	public final ImageView[] frames;
	public int index;

	public ImageCycler(TemplateView owner, ImageGallery spec, FrameLayout target)
	{
		super();
		this.owner = owner;
		this.spec = spec;
		this.container = target;
		this.frames = new ImageView[spec.frames.size()];
		index = 0;
	}

	@Override
	public final void doWork()
	{
		ImageView frame = frames[index];

		if(frame == null)
		{
			// An image is loaded only for an index inside the gallery's frame list.
			if(spec.frames.size() > index)
			{
				CachedResource resource = spec.frames.get(index);
				frame = owner.adData.remoteImages.load(owner.context, resource);
				frames[index] = frame;
			}
		}

		// Remove old frames
		for(int i = 0; i < container.getChildCount(); ++i)
		{
			ViewUtils.removeFromParent(container.getChildAt(i));
		}

		container.addView(frame, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// Example with 3 frames: index runs 0, 1, 2. With loop set it wraps to 0 and keeps
		// cycling. Without loop it reaches 3, nothing is posted, and the last frame stays shown.
		++index; // Schedule the next frame swap

		if(index >= spec.frames.size() && spec.loop)
		{
			index = 0;
		}

		if(index < spec.frames.size())
		{
			owner.mainHandler.postDelayed(this,spec.delay);
		}
	}
}
