/*
 * Loads the Open Measurement SDK's classes, enum constants and methods by name once, in the static
 * initializer, and keeps them in public static fields so that other code can call the SDK without
 * a compile-time dependency on it. If a class, constant or method cannot be found, the catch
 * branch resets the fields to null and available ends up false, which OmidSessionManager checks
 * before activating. invokeReflective is the call path the other shown classes use; it turns a
 * null Method, a failing call or a result of the wrong type into a failed Result2 instead of an
 * exception. findEnumConstant maps a constant's text to the SDK's enum object so it can be passed
 * as an argument.
 */
package app.verification2;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.List;

import ad.core.AdError;
import ad.core.ErrorCode;

import util.Result2;

import com.five_corp.ad.internal.exception.AdException;

/**
 * Reflection utility class to access the OMID SDK classes and methods.
 */

public final class OmidReflection {

    /**
     * Set in the static block and reset to null there if setup fails. partnerClass is also the
     * expected result type when creating a partner.
     */
    public static Class<?> partnerClass;
    public static Class<?> adEventsClass;
    public static Class<?> verificationScriptResourceClass;
    public static Class<?> adSessionContextClass;
    public static Class<?> adSessionConfigurationClass;
    public static Class<?> mediaEventsClass;
    public static Class<?> adSessionClass;

    /**
     * Enum constants resolved by their text through findEnumConstant, passed as arguments to SDK
     * methods whose parameters have those enum types, such as createAdSessionConfiguration.
     */
    public static Object nativeDisplayType;
    public static Object videoCreativeType;

    public static Object onePixelImpressionType;
    public static Object viewableImpressionType;
    public static Object otherImpressionType;

    public static Object noneOwner;
    public static Object nativeOwner;

    public static Object videoControlsPurpose;
    public static Object closeAdPurpose;
    public static Object notVisiblePurpose;
    public static Object otherPurpose;

    public static Object collapsedPlayerState;
    public static Object expandedPlayerState;

    public static Object clickInteraction;

    /**
     * Final, so it is assigned exactly once at the end of the static block from setupSucceeded. It
     * is true only when every lookup in the try block completed without an exception.
     */
    public static final boolean available;
    /**
     * Handles resolved with getMethod, which finds only public methods and needs exact parameter
     * types, for example float.class rather than Float.class for start and volumeChange.
     */
    public static Method getVersionMethod;
    public static Method activateMethod;
    public static Method createPartnerMethod;
    public static Method createScriptResourceWithParamsMethod;
    public static Method createScriptResourceNoParamsMethod;
    public static Method createAdSessionContextMethod;
    public static Method createAdSessionConfigMethod;
    public static Method createAdSessionMethod;
    public static Method createAdEventsMethod;
    public static Method createMediaEventsMethod;
    public static Method registerAdViewMethod;
    public static Method addFriendlyObstructionMethod;
    public static Method startAdSessionMethod;
    public static Method finishAdSessionMethod;
    public static Method loadedMethod;
    public static Method impressionOccurredMethod;
    public static Method startMediaMethod;
    public static Method firstQuartileMethod;
    public static Method midpointMethod;
    public static Method thirdQuartileMethod;
    public static Method completeMethod;
    public static Method pauseMethod;
    public static Method resumeMethod;
    public static Method bufferStartMethod;
    public static Method bufferFinishMethod;
    public static Method volumeChangeMethod;
    public static Method adUserInteractionMethod;


    /**
     * Returns the first constant whose toString equals targetName exactly and case-sensitively, so
     * "VIDEO_CONTROLS" and "video" must match the SDK's own text. If nothing matches it throws
     * AdException carrying the name, which the static block catches and treats as the SDK being
     * unavailable. For a class that is not an enum, getEnumConstants returns null and the loop
     * throws NullPointerException, which is handled the same way there.
     */
    public static Object findEnumConstant(Class<?> enumClass, String targetName) throws AdException {
        for (Object candidate : enumClass.getEnumConstants()) {
            if (candidate.toString().equals(targetName)) return candidate;
        }
        throw new AdException(
                ErrorCode.pre_omid_enum_not_found,
                targetName);
    }

    /**
     * Utility method to invoke reflective methods without throwing exceptions.
     */
    public static <T> Result2 invokeReflective(Class<T> clazz, Method method,
                                                  Object receiver,
                                                  Object ...params) {
        // After a failed setup every Method field is null, so calls made while available is false
        // come back as method-not-found instead of throwing.
        if (method == null) {
            return Result2.failure(new AdError(
                    ErrorCode.pre_omid_method_not_found, null, null, null));
        }
        if (clazz == null) {
            return Result2.failure(new AdError(
                    ErrorCode.pre_omid_class_cast_fail, null, null, null));
        }
        try {
            // For a void SDK method, invoke returns null and Class.cast accepts null for any
            // class, so void.class works as clazz. A non-null result of another type makes cast
            // throw ClassCastException, caught below. Static SDK methods are called with a null
            // receiver.
            return Result2.success(clazz.cast(method.invoke(receiver, params)));
        } catch (Exception e) {
            return Result2.failure(new AdError(
                    ErrorCode.pre_omid_failed_to_call_method, null, e, null));
        }
    }

    static {
        // A local is needed because available is final and may be assigned only once, after the
        // try/catch has settled the outcome.
        boolean setupSucceeded;
        try {
            // Each Class.forName throws ClassNotFoundException when the SDK class is absent, so
            // setup stops at the first missing class.
            Class<?> omidClass = Class.forName("com.iab.omid.library.linecorp1.Omid");

            partnerClass = Class.forName(
                    "com.iab.omid.library.linecorp1.adsession.Partner");
            Class<?> urlClass = URL.class;
            verificationScriptResourceClass = Class.forName(
                    "com.iab.omid.library.linecorp1.adsession.VerificationScriptResource");
            adSessionContextClass = Class.forName(
                    "com.iab.omid.library.linecorp1.adsession.AdSessionContext");
            adSessionConfigurationClass = Class.forName("com.iab.omid.library.linecorp1.adsession.AdSessionConfiguration");
            adSessionClass = Class.forName("com.iab.omid.library.linecorp1.adsession.AdSession");
            adEventsClass = Class.forName("com.iab.omid.library.linecorp1.adsession.AdEvents");
            mediaEventsClass = Class.forName("com.iab.omid.library.linecorp1.adsession.media.MediaEvents");


            Class<?> creativeTypeClass = Class.forName("com.iab.omid.library.linecorp1.adsession.CreativeType");
            Class<?> impressionTypeClass = Class.forName("com.iab.omid.library.linecorp1.adsession.ImpressionType");
            Class<?> ownerClass = Class.forName("com.iab.omid.library.linecorp1.adsession.Owner");
            Class<?> purposeClass = Class.forName("com.iab.omid.library.linecorp1.adsession.FriendlyObstructionPurpose");
            Class<?> playerStateClass = Class.forName("com.iab.omid.library.linecorp1.adsession.media.PlayerState");
            Class<?> interactionClass = Class.forName("com.iab.omid.library.linecorp1.adsession.media.InteractionType");

            Class<?> floatClass = float.class;
            Class<?> booleanClass = boolean.class;

            // Any constant whose text is not found throws AdException here, which also marks the
            // whole SDK unavailable.
            nativeDisplayType = findEnumConstant(creativeTypeClass,
                    "nativeDisplay");
            videoCreativeType = findEnumConstant(creativeTypeClass,
                    "video");
            onePixelImpressionType = findEnumConstant(impressionTypeClass, "onePixel");
            viewableImpressionType = findEnumConstant(impressionTypeClass, "viewable");
            otherImpressionType = findEnumConstant(impressionTypeClass, "other");
            noneOwner = findEnumConstant(ownerClass, "none");
            nativeOwner = findEnumConstant(ownerClass, "native");
            videoControlsPurpose = findEnumConstant(purposeClass, "VIDEO_CONTROLS");
            closeAdPurpose = findEnumConstant(purposeClass, "CLOSE_AD");
            notVisiblePurpose = findEnumConstant(purposeClass, "NOT_VISIBLE");
            otherPurpose = findEnumConstant(purposeClass, "OTHER");
            collapsedPlayerState = findEnumConstant(playerStateClass, "collapsed");
            expandedPlayerState = findEnumConstant(playerStateClass, "expanded");
            clickInteraction = findEnumConstant(interactionClass, "click");

            // All classes have been loaded successfully.
            // Set up the reflective Method objects used to call into OMID
            getVersionMethod = omidClass.getMethod("getVersion");
            // Parameter types must match the SDK signatures exactly, otherwise
            // NoSuchMethodException ends setup. Later lookups use the loaded SDK classes
            // themselves as parameter types, and List.class is the erased type of the list
            // parameter.
            activateMethod = omidClass.getMethod("activate", Context.class);
            createPartnerMethod = partnerClass.getMethod("createPartner",
                    String.class, String.class);
            createScriptResourceWithParamsMethod = verificationScriptResourceClass
                    .getMethod("createVerificationScriptResourceWithParameters",
                            String.class, urlClass, String.class);
            createScriptResourceNoParamsMethod = verificationScriptResourceClass
                    .getMethod("createVerificationScriptResourceWithoutParameters",
                            urlClass);
            createAdSessionContextMethod = adSessionContextClass
                    .getMethod("createNativeAdSessionContext",
                            partnerClass, String.class, List.class, String.class, String.class);
            createAdSessionConfigMethod = adSessionConfigurationClass
                    .getMethod("createAdSessionConfiguration", creativeTypeClass,
                            impressionTypeClass, ownerClass, ownerClass, booleanClass);
            createAdSessionMethod = adSessionClass
                    .getMethod("createAdSession",
                            adSessionConfigurationClass, adSessionContextClass);
            createAdEventsMethod = adEventsClass
                    .getMethod("createAdEvents",
                            adSessionClass);
            createMediaEventsMethod = mediaEventsClass
                    .getMethod("createMediaEvents",
                            adSessionClass);
            registerAdViewMethod = adSessionClass
                    .getMethod("registerAdView", View.class);
            addFriendlyObstructionMethod = adSessionClass
                    .getMethod("addFriendlyObstruction", View.class, purposeClass, String.class);
            startAdSessionMethod = adSessionClass
                            .getMethod("start");
            finishAdSessionMethod = adSessionClass.getMethod("finish");
            loadedMethod = adEventsClass.getMethod("loaded");
            impressionOccurredMethod = adEventsClass.getMethod("impressionOccurred");
            startMediaMethod = mediaEventsClass.getMethod("start", floatClass, floatClass);
            firstQuartileMethod = mediaEventsClass.getMethod("firstQuartile");
            midpointMethod = mediaEventsClass.getMethod("midpoint");
            thirdQuartileMethod = mediaEventsClass.getMethod("thirdQuartile");
            completeMethod = mediaEventsClass.getMethod("complete");
            pauseMethod = mediaEventsClass.getMethod("pause");
            resumeMethod = mediaEventsClass.getMethod("resume");
            bufferStartMethod = mediaEventsClass.getMethod("bufferStart");
            bufferFinishMethod = mediaEventsClass.getMethod("bufferFinish");
            // The result is not kept, but the lookup still throws NoSuchMethodException if the
            // method is missing. This makes available depend on skipped and playerStateChange
            // existing too.
            mediaEventsClass.getMethod("skipped");
            volumeChangeMethod = mediaEventsClass.getMethod("volumeChange", floatClass);
            mediaEventsClass.getMethod("playerStateChange", playerStateClass);
            adUserInteractionMethod = mediaEventsClass.getMethod("adUserInteraction", interactionClass);

            // Setup succeeded if none of the previous steps threw exceptions.
            setupSucceeded = true;
        } catch (Exception e) {
            // Exceptions could be thrown in the above lines on multiple occasions.
            // We want to treat all such cases as OMID not available.
            setupSucceeded = false;

            // Clears the class, constant and method fields listed here, any of which may have been
            // set before the failing step.
            partnerClass = null;
            adEventsClass = null;
            verificationScriptResourceClass = null;
            adSessionContextClass = null;
            adSessionConfigurationClass = null;
            mediaEventsClass = null;
            adSessionClass = null;
            
            nativeDisplayType = null;
            videoCreativeType = null;
            onePixelImpressionType = null;
            viewableImpressionType = null;
            otherImpressionType = null;
            noneOwner = null;
            nativeOwner = null;
            videoControlsPurpose = null;
            closeAdPurpose = null;
            notVisiblePurpose = null;
            otherPurpose = null;
            clickInteraction = null;
            
            getVersionMethod = null;
            activateMethod = null;
            createPartnerMethod = null;
            createScriptResourceWithParamsMethod = null;
            createScriptResourceNoParamsMethod = null;
            createAdSessionContextMethod = null;
            createAdSessionConfigMethod = null;
            createAdSessionMethod = null;
            createAdEventsMethod = null;
            createMediaEventsMethod = null;
            registerAdViewMethod = null;
            addFriendlyObstructionMethod = null;
            startAdSessionMethod = null;
            finishAdSessionMethod = null;
            loadedMethod = null;
            impressionOccurredMethod = null;
            startMediaMethod = null;
            firstQuartileMethod = null;
            midpointMethod = null;
            thirdQuartileMethod = null;
            completeMethod = null;
            pauseMethod = null;
            resumeMethod = null;
            bufferStartMethod = null;
            bufferFinishMethod = null;
            volumeChangeMethod = null;
            adUserInteractionMethod = null;
        }
        // Read by OmidSessionManager's constructor to choose NO_SDK or INACTIVE.
        available = setupSucceeded;
    }
}
