/*
 * Collects ad data in mutable public fields and turns it into a CachedAd in one build call. Fields
 * start at defaults such as a movie type, the full cache player and browser redirects, and callers
 * assign the rest directly before calling build. build copies the field values across and also
 * compiles signals, a flat list of the CachedResource objects reachable from the ad: first the
 * top-level resources, then, for each media asset, the resources of its formats and of every
 * placement in the templates it holds. Lists go to the ad by reference, so the built ad shares
 * them with the builder.
 */
package ads.cache;

import com.google.android.gms.internal.ads.GA;
import ad.controller.CreativeType;
import holder.ValueHolder;
import java.util.ArrayList;
import resource.CreativeResource;
import ad.template.AdTemplate;
import ad.template.ItemPlacement;
import asset.AdAsset;
import ad.layout.AdConfigAlt;
import ad.layout.AdConfigBase;
import config.AdConfigEntry;

/**
 * Used for incrementally constructing {@link CachedAd} objects.
 * <p/>
 * Not thread-safe.
 */
public final class CachedAdBuilder {

    public String adKey;

    /**
     * Together with the FULL_CACHE_PLAYER default below, an untouched builder yields a movie whose
     * isPartialCacheMovie is false, since that needs the partial player and a time window.
     */
    public CreativeType adType = CreativeType.MOVIE;

    public String title;

    public Long startTime;

    public CcId ccId;

    public Long endTime;

    public AdScreenInfo gameInfo;

    public Integer sortOrder;

    public CachePlayerType cachePlayerType = CachePlayerType.FULL_CACHE_PLAYER;

    public TimeWindow timeWindow;

    public GA gaInfo;

    public ClickBehavior clickBehavior = ClickBehavior.REDIRECT_IN_BROWSER;

    public String clickUrl;

    public String description;

    public ArrayList resources;

    public ArrayList trackers;

    /**
     * Primitive with default 1, so unlike the boxed fields it is never null in the built ad.
     */
    public int retryCount = 1;

    public CachedResource fallbackResource;

    public Long expiryMs;

    public CachedResource videoResource;

    /**
     * imageResource, htmlResource and endCardResource have no CachedAd field of their own; build
     * only adds them to signals.
     */
    public CachedResource imageResource;

    public CachedResource htmlResource;

    public CachedResource endCardResource;

    public String videoUrl;

    public String imageUrl;

    public String htmlUrl;

    public String landingUrl;

    /**
     * These start as empty lists so that build's asset loop and CachedAd.findAssetByKey can
     * iterate them without null checks; assigning null here makes both throw.
     */
    public ArrayList<IdMapping> scores = new ArrayList<IdMapping>();

    public ArrayList<AdAsset> mediaFiles = new ArrayList<AdAsset>();

    public ArrayList extras = new ArrayList();

    /**
     * The 0.5 default is copied as is; build enforces no range on it.
     */
    public double rewardRatio = 0.5;

    public CreativeResource primaryCreative;

    public CreativeResource secondaryCreative;

    /**
     * Null by default, in which case CachedAd.findResourceByRole returns null for every role.
     */
    public ArrayList<CreativeResource> creatives;

    /**
     * Passed to the CachedAd constructor in the verification position.
     */
    public ValueHolder sessionKey;

    public String sessionToken;

    /**
     * Builds a new CachedAd from the current field values; signals is a fresh list on each call,
     * but the other lists are the builder's own.
     */
    public final CachedAd build() {
        if (adKey == null
                || title == null
                || startTime == null
                || ccId == null
                || endTime == null
                || gameInfo == null
                || sortOrder == null
                || fallbackResource == null
                || primaryCreative == null
                || (secondaryCreative == null)) {
            // Missing required fields are not rejected.
        }

        // compile signals
        final ArrayList<CachedResource> signals = new ArrayList<CachedResource>();
        // Added without a null check, so an unset fallbackResource puts null first in signals.
        // ArrayList keeps duplicates, so a resource reachable twice is listed twice.
        signals.add(this.fallbackResource);
        // Optional top-level resources follow in a fixed order: video, image, html, end card.
        if (this.videoResource != null) signals.add(this.videoResource);
        if (this.imageResource != null) signals.add(this.imageResource);
        if (this.htmlResource != null) signals.add(this.htmlResource);
        if (this.endCardResource != null) signals.add(this.endCardResource);
        // Each asset contributes in two steps: direct resources of its formats go straight into
        // signals, while templates are gathered in contents and walked afterwards.
        for (AdAsset adAsset : mediaFiles) {
            // Created per asset, so the placement walk below sees only this asset's templates.
            final ArrayList<AdTemplate> contents = new ArrayList<AdTemplate>();
            if (adAsset.template != null) {
                contents.add(adAsset.template);
            }
            // Without formats only the asset's own template is walked. With formats,
            // formats.primary and formats.secondary are read without checks and must both be
            // non-null.
            if (adAsset.formats != null) {
                // First primary layout: top and pause content, then footer content and footer
                // secondaryContent. Each element is null-checked but its content object is not, so
                // any element that is present needs non-null content.
                if (adAsset.formats.primary.first != null) {
                    if (adAsset.formats.primary.first.topElement != null) {
                        if (adAsset.formats.primary.first.topElement.content.resource != null) {
                            signals.add(adAsset.formats.primary.first.topElement.content.resource);
                        }
                    }
                }
                if (adAsset.formats.primary.first != null) {
                    if (adAsset.formats.primary.first.pauseElement != null) {
                        if (adAsset.formats.primary.first.pauseElement.content.resource != null) {
                            signals.add(adAsset.formats.primary.first.pauseElement.content.resource);
                        }
                    }
                }
                if (adAsset.formats.primary.first != null) {
                    if (adAsset.formats.primary.first.footerElement != null) {
                        if (adAsset.formats.primary.first.footerElement.content.resource != null) {
                            signals.add(adAsset.formats.primary.first.footerElement.content.resource);
                        }
                    }
                }
                if (adAsset.formats.primary.first != null) {
                    if (adAsset.formats.primary.first.footerElement != null) {
                        if (adAsset.formats.primary.first.footerElement.secondaryContent.resource != null) {
                            signals.add(adAsset.formats.primary.first.footerElement.secondaryContent.resource);
                        }
                    }
                }
                // The second primary layout gives the same four element resources, then its own
                // resource and secondaryResource.
                if (adAsset.formats.primary.second != null) {
                    if (adAsset.formats.primary.second.topElement != null) {
                        if (adAsset.formats.primary.second.topElement.content.resource != null) {
                            signals.add(adAsset.formats.primary.second.topElement.content.resource);
                        }
                    }
                }
                if (adAsset.formats.primary.second != null) {
                    if (adAsset.formats.primary.second.pauseElement != null) {
                        if (adAsset.formats.primary.second.pauseElement.content.resource != null) {
                            signals.add(adAsset.formats.primary.second.pauseElement.content.resource);
                        }
                    }
                }
                if (adAsset.formats.primary.second != null) {
                    if (adAsset.formats.primary.second.footerElement != null) {
                        if (adAsset.formats.primary.second.footerElement.content.resource != null) {
                            signals.add(adAsset.formats.primary.second.footerElement.content.resource);
                        }
                    }
                }
                if (adAsset.formats.primary.second != null) {
                    if (adAsset.formats.primary.second.footerElement != null) {
                        if (adAsset.formats.primary.second.footerElement.secondaryContent.resource != null) {
                            signals.add(adAsset.formats.primary.second.footerElement.secondaryContent.resource);
                        }
                    }
                }
                if (adAsset.formats.primary.second != null) {
                    if (adAsset.formats.primary.second.resource != null) {
                        signals.add(adAsset.formats.primary.second.resource);
                    }
                }
                if (adAsset.formats.primary.second != null) {
                    if (adAsset.formats.primary.second.secondaryResource != null) {
                        signals.add(adAsset.formats.primary.second.secondaryResource);
                    }
                }
                // The template is added unchecked, so a present second layout needs a template; a
                // null one reaches the placement walk and throws when its placements are read.
                if (adAsset.formats.primary.second != null) {
                    contents.add(adAsset.formats.primary.second.template);
                    if (adAsset.formats.primary.second.secondaryTemplate != null) {
                        contents.add(adAsset.formats.primary.second.secondaryTemplate);
                    }
                }
                // secondary.first is read as AdConfigAlt, so a value of another type throws
                // ClassCastException; null passes the cast and is skipped.
                if ((AdConfigAlt) adAsset.formats.secondary.first != null) {
                    if (((AdConfigAlt) adAsset.formats.secondary.first).topElement != null) {
                        if (((AdConfigAlt) adAsset.formats.secondary.first).topElement.content.resource != null) {
                            signals.add(((AdConfigAlt) adAsset.formats.secondary.first).topElement.content.resource);
                        }
                    }
                }
                if ((AdConfigAlt) adAsset.formats.secondary.first != null) {
                    if (((AdConfigAlt) adAsset.formats.secondary.first).pauseElement != null) {
                        if (((AdConfigAlt) adAsset.formats.secondary.first).pauseElement.content.resource != null) {
                            signals.add(((AdConfigAlt) adAsset.formats.secondary.first).pauseElement.content.resource);
                        }
                    }
                }
                if ((AdConfigAlt) adAsset.formats.secondary.first != null) {
                    if (((AdConfigAlt) adAsset.formats.secondary.first).resource != null) {
                        signals.add(((AdConfigAlt) adAsset.formats.secondary.first).resource);
                    }
                }
                // Each entry's resource is added unchecked, so an entry without a resource puts
                // null into signals; every entry needs non-null content.
                if ((AdConfigAlt) adAsset.formats.secondary.first != null) {
                    if (((AdConfigAlt) adAsset.formats.secondary.first).entries != null) {
                        for (AdConfigEntry entry : ((AdConfigAlt) adAsset.formats.secondary.first).entries) {
                            signals.add(entry.content.resource);
                        }
                    }
                }
                // secondary.second is read as AdConfigBase; besides top and pause it gives
                // mainResource, resource and secondaryResource, then its templates for the walk.
                if ((AdConfigBase) adAsset.formats.secondary.second != null) {
                    if (((AdConfigBase) adAsset.formats.secondary.second).topElement != null) {
                        if (((AdConfigBase) adAsset.formats.secondary.second).topElement.content.resource != null) {
                            signals.add(((AdConfigBase) adAsset.formats.secondary.second).topElement.content.resource);
                        }
                    }
                }
                if ((AdConfigBase) adAsset.formats.secondary.second != null) {
                    if (((AdConfigBase) adAsset.formats.secondary.second).pauseElement != null) {
                        if (((AdConfigBase) adAsset.formats.secondary.second).pauseElement.content.resource != null) {
                            signals.add(((AdConfigBase) adAsset.formats.secondary.second).pauseElement.content.resource);
                        }
                    }
                }
                if ((AdConfigBase) adAsset.formats.secondary.second != null) {
                    if (((AdConfigBase) adAsset.formats.secondary.second).mainResource != null) {
                        signals.add(((AdConfigBase) adAsset.formats.secondary.second).mainResource);
                    }
                }

                if ((AdConfigBase) adAsset.formats.secondary.second != null) {
                    if (((AdConfigBase) adAsset.formats.secondary.second).resource != null) {
                        signals.add(((AdConfigBase) adAsset.formats.secondary.second).resource);
                    }
                }

                if ((AdConfigBase) adAsset.formats.secondary.second != null) {
                    if (((AdConfigBase) adAsset.formats.secondary.second).secondaryResource != null) {
                        signals.add(((AdConfigBase) adAsset.formats.secondary.second).secondaryResource);
                    }
                }

                if ((AdConfigBase) adAsset.formats.secondary.second != null) {
                    contents.add(((AdConfigBase) adAsset.formats.secondary.second).template);
                    if (((AdConfigBase) adAsset.formats.secondary.second).secondaryTemplate != null) {
                        contents.add(((AdConfigBase) adAsset.formats.secondary.second).secondaryTemplate);
                    }
                }
            }
            // Every placement of every gathered template is visited, and each template needs
            // non-null placements. Example: a placement holding a video adds video.resource and
            // then video.secondaryResource, both unchecked, so either may be null in signals.
            for (AdTemplate adTemplate : contents) {
                for (ItemPlacement mutableItemPlacement : adTemplate.placements) {
                    if (mutableItemPlacement.content.resource != null) {
                        signals.add(mutableItemPlacement.content.resource);
                    }
                    // Gallery and image-row resource lists are added whole and must be non-null
                    // when their holder exists; the html resource list is the only one checked.
                    if (mutableItemPlacement.content.gallery != null) {
                        signals.addAll(mutableItemPlacement.content.gallery.resources);
                    }
                    if (mutableItemPlacement.content.html != null) {
                        if (mutableItemPlacement.content.html.resources != null) {
                            signals.addAll(mutableItemPlacement.content.html.resources);
                        }
                    }
                    if (mutableItemPlacement.content.video != null) {
                        signals.add(mutableItemPlacement.content.video.resource);
                    }
                    if (mutableItemPlacement.content.video != null) {
                        signals.add(mutableItemPlacement.content.video.secondaryResource);
                    }
                    if (mutableItemPlacement.content.imageRow != null) {
                        signals.addAll(mutableItemPlacement.content.imageRow.resources);
                    }
                }
            }
        }

        // The lists are handed over by reference: changing scores, mediaFiles or extras on this
        // builder after build changes the built ad as well.
        return new CachedAd(
                adKey,
                adType,
                title,
                startTime,
                ccId,
                endTime,
                gameInfo,
                sortOrder,
                cachePlayerType,
                timeWindow,
                gaInfo,
                clickBehavior,
                clickUrl,
                description,
                resources,
                trackers,
                retryCount,
                fallbackResource,
                expiryMs,
                videoResource,
                videoUrl,
                imageUrl,
                htmlUrl,
                landingUrl,
                scores,
                mediaFiles,
                extras,
                rewardRatio,
                primaryCreative,
                secondaryCreative,
                creatives,
                sessionKey,
                sessionToken,
                signals);
    }
}
