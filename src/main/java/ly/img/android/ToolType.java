/*
 * Lists the feature keys, each tied to a lowercase string held in the package-visible name field,
 * and license checks such as hasFeature take these constants. That field is separate from
 * Enum.name(), which still returns the constant's identifier, such as "TEXT_DESIGN".
 */
package ly.img.android;

public enum ToolType {
    TRIM("trim"),
    TEXT("text"),
    AUDIO("audio"),
    BRUSH("brush"),
    FOCUS("focus"),
    FRAME("frame"),
    MAGIC("magic"),
    EXPORT("export"),
    CAMERA("camera"),
    FILTER("filter"),
    STICKER("sticker"),
    LIBRARY("library"),
    OVERLAY("overlay"),
    TRANSFORM("transform"),
    WHITE_LABEL("whitelabel"),
    ADJUSTMENTS("adjustment"),
    TEXT_DESIGN("obvilix"),
    COMPOSITION("composition"),
    VIDEO_LIBRARY("videolibrary"),
    ALLOW_CUSTOM_ASSET("customassets"),
    NO_EXPORT_TRACKING("noexporttracking");

    String name;

    private ToolType(String str) {
        this.name = str;
    }
}
