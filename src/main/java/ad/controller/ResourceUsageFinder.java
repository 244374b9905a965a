package ad.controller;

import ads.cache.CachedAd;
import ads.cache.CachedResource;
import imageloader.ResourceState;

import java.util.ArrayList;

// Finds the ads that use an ad resource and passes their ids to the handler
public final class ResourceUsageFinder
{
	public final ActionHandler source;

	public ResourceUsageFinder(ActionHandler source)
	{
		this.source = source;
	}

	public final void collectMatchingUnits(final CachedResource resource)
	{
		ResourceState state = source.resources.getState();
		ArrayList<String> configuration = new ArrayList<String>();

		// Each ad is added at most once, because the inner loop stops at its first matching
		// resource.
		for(CachedAd unit : state.key.cachedAds) // Collect the ads that use this resource
		{
			for(CachedResource signal : unit.signals)
			{
				if(signal.equals(resource))
				{
					configuration.add(unit.ccId);
					break;
				}
			}
		}

		// The handler is called even when no ad matched, in which case it gets an empty list.
		source.handle(configuration);
	}
}
