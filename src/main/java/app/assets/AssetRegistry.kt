/*
 * Fills the editor's asset settings with fonts, text designs, duotone entries and lookup-table
 * entries, then sets the UI theme, all through one call to registerAssets with a StateHolder. The
 * configs map is separate from that call: it is built once, when the object is first used, by
 * merging the preset maps of sixteen preset sets. registerAssets reaches every setting through
 * stateHolder.getSettings and adds entries to typed collections taken from the AssetConfig, so
 * within each collection the order of the add calls is the order of the entries. The groups run in
 * a fixed sequence: a first font group, text designs, duotones and LUTs, a second font group,
 * DefaultConfigG.registerAssets, a third font group, and the theme last.
 */
package app.assets

import presets.FontPresetSetA
import presets.FontPresetSetB
import presets.FontPresetSetC
import presets.FontPresetSetD
import presets.FontPresetSetE
import presets.FontPresetSetF
import presets.FontPresetSetG
import presets.FontPresetSetH
import presets.FontPresetSetI
import presets.FontPresetSetJ
import presets.FontPresetSetK
import presets.FontPresetSetL
import presets.FontPresetSetM
import presets.FontPresetSetN
import presets.FontPresetSetO
import presets.FontPresetSetP

import assets.Asset
import assets.FontAsset

import registry.AssetRegistry as AssetCollection

import app.text.design.AbrilFatfaceTextDesign
import app.text.design.BlocksLightTextDesign
import app.text.design.BlocksTextDesign
import app.text.design.CelebrateSimpleTextDesign
import app.text.design.HandwrittenTextDesign
import app.text.design.LowercaseTextStyle
import app.text.design.MaskedBadgeTextDesign
import app.text.design.MultiFontTextDesign
import app.text.design.OstrichTextDesign
import app.text.design.OutfitBoldTextDesign
import app.text.design.ParticlesTextDesign
import app.text.design.PermanentMarkerTextDesign
import app.text.design.ShapeTypesLambda
import app.text.design.TextDesignWatercolor
import app.text.design.UltraTextStyle
import app.text.design.UppercaseTextStyle
import app.text.design.WatercolorTextDesign

import textstyle.TextStyleA
import textstyle.TextStyleB

import defaults.DefaultConfigF
import defaults.DefaultConfigG
import defaults.DefaultConfigH
import defaults.DefaultConfigJ
import defaults.DefaultConfigK
import defaults.DefaultConfigL
import defaults.DefaultConfigM
import defaults.DefaultConfigN

import config.DuotoneConfigAll

import observable.Observable
import observable.Observables

import app.editor.state.StateHolder

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.ui.model.state.UiConfigTheme

import app.image.request.ImageSourceRequestA
import app.image.request.ImageSourceRequestB
import app.image.request.ImageSourceRequestC
import app.image.request.ImageSourceRequestD
import app.image.request.ImageSourceVariantA
import app.image.request.ImageSourceVariantA0
import app.image.request.ImageSourceVariantAa
import app.image.request.ImageSourceVariantB
import app.image.request.ImageSourceVariantB0
import app.image.request.ImageSourceVariantBb
import app.image.request.ImageSourceVariantC
import app.image.request.ImageSourceVariantC0
import app.image.request.ImageSourceVariantCc
import app.image.request.ImageSourceVariantD
import app.image.request.ImageSourceVariantD0
import app.image.request.ImageSourceVariantDd
import app.image.request.ImageSourceVariantE
import app.image.request.ImageSourceVariantE0
import app.image.request.ImageSourceVariantEe
import app.image.request.ImageSourceVariantF
import app.image.request.ImageSourceVariantF0
import app.image.request.ImageSourceVariantFf
import app.image.request.ImageSourceVariantG
import app.image.request.ImageSourceVariantG0
import app.image.request.ImageSourceVariantGg
import app.image.request.ImageSourceVariantH
import app.image.request.ImageSourceVariantH0
import app.image.request.ImageSourceVariantHh
import app.image.request.ImageSourceVariantI
import app.image.request.ImageSourceVariantI0
import app.image.request.ImageSourceVariantIi
import app.image.request.ImageSourceVariantJ
import app.image.request.ImageSourceVariantJ0
import app.image.request.ImageSourceVariantJj
import app.image.request.ImageSourceVariantK
import app.image.request.ImageSourceVariantKk
import app.image.request.ImageSourceVariantL
import app.image.request.ImageSourceVariantLl
import app.image.request.ImageSourceVariantM
import app.image.request.ImageSourceVariantMm
import app.image.request.ImageSourceVariantN
import app.image.request.ImageSourceVariantNn
import app.image.request.ImageSourceVariantO
import app.image.request.ImageSourceVariantOo
import app.image.request.ImageSourceVariantP
import app.image.request.ImageSourceVariantPp
import app.image.request.ImageSourceVariantQ
import app.image.request.ImageSourceVariantQq
import app.image.request.ImageSourceVariantRr
import app.image.request.ImageSourceVariantS
import app.image.request.ImageSourceVariantSs
import app.image.request.ImageSourceVariantT
import app.image.request.ImageSourceVariantTt
import app.image.request.ImageSourceVariantU
import app.image.request.ImageSourceVariantUu
import app.image.request.ImageSourceVariantV
import app.image.request.ImageSourceVariantVv
import app.image.request.ImageSourceVariantW
import app.image.request.ImageSourceVariantX
import app.image.request.ImageSourceVariantY
import app.image.request.ImageSourceVariantZ
import app.image.request.SizedImageSourceVariantK0
import app.image.request.SizedImageSourceVariantL0
import app.image.request.SizedImageSourceVariantM0
import app.image.request.SizedImageSourceVariantN0
import app.image.request.SizedImageSourceVariantO0
import app.image.request.SizedImageSourceVariantP0
import app.image.request.SizedImageSourceVariantQ0
import app.image.request.SizedImageSourceVariantR0

/**
 * A registry for all assets used in the PhotoEditorSDK editor.
 */
object AssetRegistry {

    /**
     * A hash map merging the preset maps of all preset sets.
     */
    @JvmField
    val configs = HashMap<Any, Any>().apply {
        // HashMap.putAll replaces the value of any key that is already present, so a key found in
        // more than one set keeps the value from the set merged last. For example, a key present
        // in both FontPresetSetB and FontPresetSetF ends up with FontPresetSetF's value, because F
        // is merged after B. Reordering these lines can therefore change which preset wins.
        putAll(FontPresetSetB.presets)
        putAll(FontPresetSetJ.presets)
        putAll(FontPresetSetN.presets)
        putAll(FontPresetSetM.presets)
        putAll(FontPresetSetP.presets)
        putAll(FontPresetSetL.presets)
        putAll(FontPresetSetA.presets)
        putAll(FontPresetSetI.presets)
        putAll(FontPresetSetO.presets)
        putAll(FontPresetSetC.presets)
        putAll(FontPresetSetG.presets)
        putAll(FontPresetSetD.presets)
        putAll(FontPresetSetE.presets)
        putAll(FontPresetSetH.presets)
        putAll(FontPresetSetK.presets)
        // FontPresetSetF is merged last, so it wins every key clash. Keys and values are typed
        // Any, so callers must cast whatever they read from this map.
        putAll(FontPresetSetF.presets)
    }

    @JvmStatic
    fun registerAssets(stateHolder: StateHolder) {

        // The font collection taken from this AssetConfig receives the first font group, and the
        // same collection type is fetched again for the second and third groups.
        var assetConfig = stateHolder.getSettings(AssetConfig::class.java)
        var fontRegistry: AssetCollection<FontAsset> =
            assetConfig.getAssetCollection(FontAsset::class.java)

        // Each FontAsset pairs an id with a file path under fonts/, including the .otf or .ttf
        // extension. Lookups use the id, so other code must spell each id exactly as written here.
        fontRegistry.add(FontAsset("imgly_font_aleo_bold", "fonts/imgly_font_aleo_bold.otf"))
        fontRegistry.add(
            FontAsset(
                "imgly_font_ostrich_sans_black",
                "fonts/imgly_font_ostrich_sans_black.otf"
            )
        )
        fontRegistry.add(FontAsset("imgly_font_amaticsc", "fonts/imgly_font_amaticsc.ttf"))
        fontRegistry.add(FontAsset("imgly_font_sancreek", "fonts/imgly_font_sancreek.ttf"))
        fontRegistry.add(
            FontAsset(
                "imgly_font_kumar_one_outline",
                "fonts/imgly_font_kumar_one_outline.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_fira_sans_regular",
                "fonts/imgly_font_fira_sans_regular.ttf"
            )
        )
        fontRegistry.add(FontAsset("imgly_font_nixie_one", "fonts/imgly_font_nixie_one.ttf"))
        fontRegistry.add(FontAsset("imgly_font_lobster", "fonts/imgly_font_lobster.otf"))
        fontRegistry.add(FontAsset("imgly_font_molle", "fonts/imgly_font_molle.ttf"))
        fontRegistry.add(
            FontAsset(
                "imgly_font_ostrich_sans_bold",
                "fonts/imgly_font_ostrich_sans_bold.otf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_oswald_semi_bold",
                "fonts/imgly_font_oswald_semi_bold.ttf"
            )
        )
        fontRegistry.add(FontAsset("imgly_font_codystar", "fonts/imgly_font_codystar.ttf"))
        fontRegistry.add(FontAsset("imgly_font_poppins", "fonts/imgly_font_poppins.ttf"))
        fontRegistry.add(FontAsset("imgly_font_trash_hand", "fonts/imgly_font_trash_hand.ttf"))
        fontRegistry.add(
            FontAsset(
                "imgly_font_imgly_font_archivo_black",
                "fonts/imgly_font_archivo_black.ttf"
            )
        )
        fontRegistry.add(FontAsset("imgly_font_carter_one", "fonts/imgly_font_carter_one.ttf"))
        fontRegistry.add(FontAsset("imgly_font_krona_one", "fonts/imgly_font_krona_one.ttf"))
        fontRegistry.add(FontAsset("imgly_font_monoton", "fonts/imgly_font_monoton.ttf"))
        fontRegistry.add(FontAsset("imgly_font_notable", "fonts/imgly_font_notable.ttf"))
        fontRegistry.add(
            FontAsset(
                "imgly_font_palanquin_dark_semi_bold",
                "fonts/imgly_font_palanquin_dark_semi_bold.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_stint_ultra_expanded",
                "fonts/imgly_font_stint_ultra_expanded.ttf"
            )
        )
        fontRegistry.add(FontAsset("imgly_font_yeseva_one", "fonts/imgly_font_yeseva_one.ttf"))
        fontRegistry.add(FontAsset("imgly_font_vt323", "fonts/imgly_font_vt323.ttf"))
        // From here to the end of this group, each id points at a file that another id also uses.
        // For example, bernier uses the sancreek file, cheque the kumar outline file and hagin the
        // nixie file. gagalin uses the permanent marker file, which gets an id of its own only in
        // the third font group. Replacing one of these files changes the glyphs of every id that
        // names it.
        fontRegistry.add(
            FontAsset(
                "imgly_font_bernier_regular",
                "fonts/imgly_font_sancreek.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_cheque_regular",
                "fonts/imgly_font_kumar_one_outline.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_gagalin_regular",
                "fonts/imgly_font_permanent_marker.ttf"
            )
        )
        fontRegistry.add(FontAsset("imgly_font_hagin_caps_thin", "fonts/imgly_font_nixie_one.ttf"))
        fontRegistry.add(FontAsset("imgly_font_nexa_script", "fonts/imgly_font_molle.ttf"))
        fontRegistry.add(FontAsset("imgly_font_perfograma", "fonts/imgly_font_codystar.ttf"))

        // region TextDesigns
        // Unused reads; they make sure these default config classes are loaded
        val blocksConfig: Int = DefaultConfigL.value
        val graphicsConfig: Int = DefaultConfigJ.value
        val textStyleAConfig: Int = DefaultConfigF.value
        val textStyleBConfig: Int = DefaultConfigM.value
        val textDesignWatercolorConfig: Int = DefaultConfigK.value

        // The settings are fetched again before the text designs. These designs are routed into
        // collections chosen per design by the loop below, not into the font collection.
        assetConfig = stateHolder.getSettings(AssetConfig::class.java)

        // Blocks
        val font = BlocksTextDesign.fonts
        // The same blocks object from BlocksTextDesign goes to both the Blocks design and the
        // condensed Ostrich design, so the two designs share one instance. Their font lists come
        // from different classes.
        val blocks = BlocksTextDesign.blocks
        val asset = BlocksTextDesign("imgly_text_design_blocks", font, blocks)
        val font2 = OstrichTextDesign.ostrichFonts
        val blocksSystem = OstrichTextDesign("imgly_text_design_blocks_condensed", font2, blocks)
        // Only the condensed design is given FontAsset.SYSTEM_FONT as its system font here. Every
        // other design keeps whatever its constructor set.
        blocksSystem.systemFont = FontAsset.SYSTEM_FONT
        // These two designs are built with no arguments, so their constructors supply their own
        // ids and fonts.
        val textStyleA = BlocksLightTextDesign()
        val styleA = TextStyleA()
        //Banderoles
        val font3 = HandwrittenTextDesign.handwrittenFonts
        // The handwritten design takes both its fonts and its banderoles from static members of
        // its own class and is registered under the celebrate id. CelebrateSimpleTextDesign, built
        // next, takes no arguments.
        val banderoles = HandwrittenTextDesign.handwrittenBanderoles
        val asset2 = HandwrittenTextDesign("imgly_text_design_celebrate", font3, banderoles)
        val asset3 = CelebrateSimpleTextDesign()

        // The two equal-width designs differ in font source, and the fat one also differs in
        // padding.
        val font4 = UppercaseTextStyle.fontIds
        val equalWidth = UppercaseTextStyle("imgly_text_design_equal_width", font4)
        val font5 = UltraTextStyle.fontIds
        val equalWidthFat = UltraTextStyle("imgly_text_design_equal_width_fat", font5)
        // Setting all four sides to 0f replaces any padding the UltraTextStyle constructor gave
        // this design.
        equalWidthFat.padding.set(0f, 0f, 0f, 0f)

        //Masked
        val font6 = LowercaseTextStyle.fontIds
        // The masked design takes its fonts from LowercaseTextStyle. MaskedBadgeTextDesign, built
        // next, needs no arguments.
        val masked = LowercaseTextStyle("imgly_text_design_masked", font6)
        //Masked Badge
        val maskedBadge = MaskedBadgeTextDesign()

        //SpeechBubble
        val multiFonts = MultiFontTextDesign.multiFonts
        // Both speech bubble designs read their font lists from static members of their own
        // classes, and the Multiline and Rotated designs below do the same.
        val asset6 = MultiFontTextDesign("imgly_text_design_masked_speech_bubble", multiFonts)

        //SpeechBubble Comic
        val asset7 = PermanentMarkerTextDesign(
            "imgly_text_design_masked_speech_bubble_comic",
            PermanentMarkerTextDesign.permanentMarkerFonts
        )

        //Multiline
        val abrilFonts = AbrilFatfaceTextDesign.abrilFonts
        // AbrilFatfaceTextDesign is given only an id and its fonts, with no changes after
        // construction.
        val asset8 = AbrilFatfaceTextDesign("imgly_text_design_multiline", abrilFonts)

        //Particles
        val particles = ParticlesTextDesign()

        //Rotated
        val outfitFonts = OutfitBoldTextDesign.outfitFonts
        // The Rotated design is the only one whose font scale, padding clamps and gradients are
        // all changed after construction, so a change to its look belongs in the lines that
        // follow.
        val asset10 = OutfitBoldTextDesign("imgly_text_design_rotated", outfitFonts)
        // 1f / 120f evaluates to about 0.008333 as a Float. Writing it as a division keeps the
        // factor 120 visible.
        asset10.fontScale = 1f / 120f
        // The top side is clamped with 0.1f, while the left, bottom and right sides are clamped
        // with 0f.
        asset10.padding.clampTop(0.1f)
        asset10.padding.clampLeft(0f)
        asset10.padding.clampBottom(0f)
        asset10.padding.clampRight(0f)
        // The observable wraps ShapeTypesLambda.instance and is bound to the design's observables
        // before it is assigned, so it is already linked when the design first holds it.
        val gradients = Observable(ShapeTypesLambda.instance)
        Observables.bind(gradients, asset10.observables)
        asset10.gradients = gradients

        // TextDesignWatercolor and WatercolorTextDesign are separate classes, and both are
        // registered. The first takes no arguments; the second gets the watercolor id and the
        // fonts read from its own class.
        val watercolorDesign = TextDesignWatercolor()
        val textStyleB = TextStyleB()
        val font12 = WatercolorTextDesign.watercolorFonts
        val asset12 = WatercolorTextDesign("imgly_text_design_watercolor", font12)

        // The array fixes the registration order. Within each config type's collection, designs
        // appear in the order listed here. Eighteen designs are listed, and the loop adds every
        // one of them.
        val textDesigns = arrayOf<Asset>(
            asset,
            blocksSystem,
            textStyleA,
            styleA,
            asset2,
            asset3,
            equalWidth,
            equalWidthFat,
            masked,
            maskedBadge,
            asset6,
            asset7,
            asset8,
            particles,
            asset10,
            watercolorDesign,
            textStyleB,
            asset12
        )
        // Starts as null, so the first design always triggers a lookup. After that it holds the
        // collection used for the previous design.
        var assetRegistry: AssetCollection<Asset>? = null

        // Consecutive designs with the same configType reuse the collection already found, so the
        // lookup runs only when the type changes. When a type reappears after a different one, the
        // config returns the collection made earlier rather than a new one, so every design of
        // one type lands in a single collection in array order.
        for (textDesign in textDesigns) {
            // The unchecked cast below assumes that configType is a Class whose collection accepts
            // this design. A configType that is not a Class fails the cast at run time with a
            // ClassCastException.
            val configType = textDesign.configType
            if (assetRegistry == null || configType != assetRegistry.itemType) {
                // The config keeps one collection per config type and creates it the first time a
                // configType is seen.
                @Suppress("UNCHECKED_CAST")
                assetRegistry = assetConfig.getAssetCollection(configType as Class<Asset>)
            }
            // assetRegistry is smart-cast to non-null here, because the branch above assigns it
            // whenever it is null.
            assetRegistry.add(textDesign)
        }

        // Read the same way as the reads at the start of the text design region, just before the
        // duotone group.
        val configDuotone: Int = DefaultConfigH.value

        // The collection typed DuotoneConfigAll receives both the duotone entries and the
        // lookup-table entries, so they share one ordered list.
        assetConfig = stateHolder.getSettings(AssetConfig::class.java)
        var duotoneRegistry: AssetCollection<DuotoneConfigAll> =
            assetConfig.getAssetCollection(DuotoneConfigAll::class.java)

        // The "no filter" entry is added first, so it comes before every named duotone and LUT in
        // this collection.
        duotoneRegistry.add(DuotoneConfigAll.DEFAULT)
        // Each duotone entry takes an id with the imgly_duotone_ prefix and two Int values, passed
        // unchanged. Each of the eight entries is built from its own class, K0 through R0.
        duotoneRegistry.add(SizedImageSourceVariantK0("imgly_duotone_breezy",  -9896449, -4063232))
        duotoneRegistry.add(SizedImageSourceVariantL0("imgly_duotone_clash",  -779761, -14483332))
        duotoneRegistry.add(SizedImageSourceVariantM0("imgly_duotone_deepblue",  -13768213, -11009924))
        duotoneRegistry.add(SizedImageSourceVariantN0("imgly_duotone_desert",  -1974630, -3464919))
        duotoneRegistry.add(SizedImageSourceVariantO0("imgly_duotone_frog",  -10748064, -8445015))
        duotoneRegistry.add(SizedImageSourceVariantP0("imgly_duotone_peach",  -1463368, -16760577))
        duotoneRegistry.add(SizedImageSourceVariantQ0("imgly_duotone_plum",  -9119745, -14483332))
        duotoneRegistry.add(SizedImageSourceVariantR0("imgly_duotone_sunset",  -464314, -3931970))

        // Each LUT entry is built from an ImageSource created from an integer id, followed by an
        // entry id and three Ints. The integer ids rise by one per entry, from 2131231274 for
        // ad1920 to 2131231334 for x400. An image stays matched to its name only while the id and
        // the name move together.
        val imageSource: ImageSource = ImageSource.create(2131231274)
        // Across all 61 LUT entries, the last three arguments are always either 5, 5, 128 or 8, 8,
        // 512. Changing one of the three without the others produces a combination that no other
        // entry uses.
        duotoneRegistry.add(
            ImageSourceVariantAa(
                "imgly_lut_ad1920",
                imageSource,
                5,
                5,
                128
            )
        )
        val imageSource2: ImageSource = ImageSource.create(2131231275)
        duotoneRegistry.add(
            ImageSourceVariantBb(
                "imgly_lut_ancient",
                imageSource2,
                5,
                5,
                128
            )
        )
        val imageSource3: ImageSource = ImageSource.create(2131231276)
        duotoneRegistry.add(
            ImageSourceVariantDd(
                "imgly_lut_bleached",
                imageSource3,
                5,
                5,
                128
            )
        )
        val imageSource4: ImageSource = ImageSource.create(2131231277)
        duotoneRegistry.add(
            ImageSourceVariantEe(
                "imgly_lut_bleachedblue",
                imageSource4,
                5,
                5,
                128
            )
        )
        // The class letters do not follow the entry order here, since blues uses Gg and
        // blueshadows uses Ff. Match entries by their id string, not by the letter in the class
        // name.
        val imageSource5: ImageSource = ImageSource.create(2131231278)
        duotoneRegistry.add(
            ImageSourceVariantGg(
                "imgly_lut_blues",
                imageSource5,
                5,
                5,
                128
            )
        )
        val imageSource6: ImageSource = ImageSource.create(2131231279)
        duotoneRegistry.add(
            ImageSourceVariantFf(
                "imgly_lut_blueshadows",
                imageSource6,
                5,
                5,
                128
            )
        )
        val imageSource7: ImageSource = ImageSource.create(2131231280)
        duotoneRegistry.add(ImageSourceVariantHh("imgly_lut_breeze", imageSource7, 5, 5, 128))
        val imageSource8: ImageSource = ImageSource.create(2131231281)
        duotoneRegistry.add(ImageSourceVariantCc("imgly_lut_bw", imageSource8, 5, 5, 128))
        val imageSource9: ImageSource = ImageSource.create(2131231282)
        // celsius is the first entry with the 8, 8, 512 triple. The others with it are chest,
        // fixie, fridge, front, k2, lomo, mellow, sin and texas, ten entries in all.
        duotoneRegistry.add(
            ImageSourceVariantIi(
                "imgly_lut_celsius",
                imageSource9,
                8,
                8,
                512
            )
        )
        val imageSource10: ImageSource = ImageSource.create(2131231283)
        duotoneRegistry.add(ImageSourceVariantJj("imgly_lut_chest", imageSource10, 8, 8, 512))
        val imageSource11: ImageSource = ImageSource.create(2131231284)
        duotoneRegistry.add(
            ImageSourceVariantKk(
                "imgly_lut_classic",
                imageSource11,
                5,
                5,
                128
            )
        )
        val imageSource12: ImageSource = ImageSource.create(2131231285)
        duotoneRegistry.add(
            ImageSourceVariantLl(
                "imgly_lut_colorful",
                imageSource12,
                5,
                5,
                128
            )
        )
        val imageSource13: ImageSource = ImageSource.create(2131231286)
        duotoneRegistry.add(ImageSourceVariantMm("imgly_lut_cool", imageSource13, 5, 5, 128))
        val imageSource14: ImageSource = ImageSource.create(2131231287)
        duotoneRegistry.add(
            ImageSourceVariantNn(
                "imgly_lut_cottoncandy",
                imageSource14,
                5,
                5,
                128
            )
        )
        val imageSource15: ImageSource = ImageSource.create(2131231288)
        duotoneRegistry.add(ImageSourceVariantOo("imgly_lut_creamy", imageSource15, 5, 5, 128))
        val imageSource16: ImageSource = ImageSource.create(2131231289)
        duotoneRegistry.add(
            ImageSourceVariantPp(
                "imgly_lut_eighties",
                imageSource16,
                5,
                5,
                128
            )
        )
        val imageSource17: ImageSource = ImageSource.create(2131231290)
        duotoneRegistry.add(ImageSourceVariantQq("imgly_lut_elder", imageSource17, 5, 5, 128))
        val imageSource18: ImageSource = ImageSource.create(2131231291)
        duotoneRegistry.add(ImageSourceVariantRr("imgly_lut_evening", imageSource18, 5, 5, 128))
        val imageSource19: ImageSource = ImageSource.create(2131231292)
        duotoneRegistry.add(ImageSourceVariantSs("imgly_lut_fall", imageSource19, 5, 5, 128))
        val imageSource20: ImageSource = ImageSource.create(2131231293)
        duotoneRegistry.add(ImageSourceVariantTt("imgly_lut_fixie", imageSource20, 8, 8, 512))
        val imageSource21: ImageSource = ImageSource.create(2131231294)
        duotoneRegistry.add(ImageSourceVariantUu("imgly_lut_food", imageSource21, 5, 5, 128))
        val imageSource22: ImageSource = ImageSource.create(2131231295)
        duotoneRegistry.add(ImageSourceVariantVv("imgly_lut_fridge", imageSource22, 8, 8, 512))
        val imageSource23: ImageSource = ImageSource.create(2131231296)
        // For these four entries the classes switch to ImageSourceRequestA through D, but the
        // arguments keep the same shape as the ImageSourceVariant entries around them.
        duotoneRegistry.add(ImageSourceRequestA("imgly_lut_front", imageSource23, 8, 8, 512))
        val imageSource24: ImageSource = ImageSource.create(2131231297)
        duotoneRegistry.add(ImageSourceRequestB("imgly_lut_clam", imageSource24, 5, 5, 128))
        val imageSource25: ImageSource = ImageSource.create(2131231298)
        duotoneRegistry.add(ImageSourceRequestC("imgly_lut_gobblin", imageSource25, 5, 5, 128))
        val imageSource26: ImageSource = ImageSource.create(2131231299)
        duotoneRegistry.add(ImageSourceRequestD("imgly_lut_highcarb", imageSource26, 5, 5, 128))
        val imageSource27: ImageSource = ImageSource.create(2131231300)
        duotoneRegistry.add(
            ImageSourceVariantA(
                "imgly_lut_highcontrast",
                imageSource27,
                5,
                5,
                128
            )
        )
        val imageSource28: ImageSource = ImageSource.create(2131231301)
        duotoneRegistry.add(ImageSourceVariantB("imgly_lut_k1", imageSource28, 5, 5, 128))
        val imageSource29: ImageSource = ImageSource.create(2131231302)
        duotoneRegistry.add(ImageSourceVariantC("imgly_lut_k2", imageSource29, 8, 8, 512))
        val imageSource30: ImageSource = ImageSource.create(2131231303)
        duotoneRegistry.add(ImageSourceVariantD("imgly_lut_k6", imageSource30, 5, 5, 128))
        val imageSource31: ImageSource = ImageSource.create(2131231304)
        duotoneRegistry.add(
            ImageSourceVariantE(
                "imgly_lut_kdynamic",
                imageSource31,
                5,
                5,
                128
            )
        )
        val imageSource32: ImageSource = ImageSource.create(2131231305)
        duotoneRegistry.add(ImageSourceVariantF("imgly_lut_keen", imageSource32, 5, 5, 128))
        val imageSource33: ImageSource = ImageSource.create(2131231306)
        duotoneRegistry.add(ImageSourceVariantG("imgly_lut_lenin", imageSource33, 5, 5, 128))
        val imageSource34: ImageSource = ImageSource.create(2131231307)
        duotoneRegistry.add(ImageSourceVariantH("imgly_lut_litho", imageSource34, 5, 5, 128))
        // lomo uses class J and lomo100 uses class I, so the letters again run out of order with
        // the entries.
        val imageSource35: ImageSource = ImageSource.create(2131231308)
        duotoneRegistry.add(ImageSourceVariantJ("imgly_lut_lomo", imageSource35, 8, 8, 512))
        val imageSource36: ImageSource = ImageSource.create(2131231309)
        duotoneRegistry.add(ImageSourceVariantI("imgly_lut_lomo100", imageSource36, 5, 5, 128))
        val imageSource37: ImageSource = ImageSource.create(2131231310)
        duotoneRegistry.add(ImageSourceVariantK("imgly_lut_lucid", imageSource37, 5, 5, 128))
        val imageSource38: ImageSource = ImageSource.create(2131231311)
        duotoneRegistry.add(ImageSourceVariantL("imgly_lut_mellow", imageSource38, 8, 8, 512))
        val imageSource39: ImageSource = ImageSource.create(2131231312)
        duotoneRegistry.add(ImageSourceVariantM("imgly_lut_neat", imageSource39, 5, 5, 128))
        val imageSource40: ImageSource = ImageSource.create(2131231313)
        duotoneRegistry.add(ImageSourceVariantN("imgly_lut_nogreen", imageSource40, 5, 5, 128))
        val imageSource41: ImageSource = ImageSource.create(2131231314)
        duotoneRegistry.add(ImageSourceVariantO("imgly_lut_orchid", imageSource41, 5, 5, 128))
        val imageSource42: ImageSource = ImageSource.create(2131231315)
        duotoneRegistry.add(ImageSourceVariantP("imgly_lut_pale", imageSource42, 5, 5, 128))
        val imageSource43: ImageSource = ImageSource.create(2131231316)
        duotoneRegistry.add(ImageSourceVariantQ("imgly_lut_pitched", imageSource43, 5, 5, 128))
        val imageSource44: ImageSource = ImageSource.create(2131231317)
        duotoneRegistry.add(ImageSourceVariantS("imgly_lut_plate", imageSource44, 5, 5, 128))
        val imageSource45: ImageSource = ImageSource.create(2131231318)
        duotoneRegistry.add(ImageSourceVariantT("imgly_lut_pola669", imageSource45, 5, 5, 128))
        val imageSource46: ImageSource = ImageSource.create(2131231319)
        duotoneRegistry.add(ImageSourceVariantU("imgly_lut_polasx", imageSource46, 5, 5, 128))
        val imageSource47: ImageSource = ImageSource.create(2131231320)
        duotoneRegistry.add(ImageSourceVariantV("imgly_lut_pro400", imageSource47, 5, 5, 128))
        val imageSource48: ImageSource = ImageSource.create(2131231321)
        duotoneRegistry.add(ImageSourceVariantW("imgly_lut_quozi", imageSource48, 5, 5, 128))
        val imageSource49: ImageSource = ImageSource.create(2131231322)
        duotoneRegistry.add(
            ImageSourceVariantX(
                "imgly_lut_sepiahigh",
                imageSource49,
                5,
                5,
                128
            )
        )
        val imageSource50: ImageSource = ImageSource.create(2131231323)
        duotoneRegistry.add(ImageSourceVariantY("imgly_lut_settled", imageSource50, 5, 5, 128))
        val imageSource51: ImageSource = ImageSource.create(2131231324)
        duotoneRegistry.add(ImageSourceVariantZ("imgly_lut_seventies", imageSource51, 5, 5, 128))
        val imageSource52: ImageSource = ImageSource.create(2131231325)
        duotoneRegistry.add(ImageSourceVariantA0("imgly_lut_sin", imageSource52, 8, 8, 512))
        val imageSource53: ImageSource = ImageSource.create(2131231326)
        duotoneRegistry.add(ImageSourceVariantB0("imgly_lut_soft", imageSource53, 5, 5, 128))
        val imageSource54: ImageSource = ImageSource.create(2131231327)
        duotoneRegistry.add(ImageSourceVariantC0("imgly_lut_steel", imageSource54, 5, 5, 128))
        val imageSource55: ImageSource = ImageSource.create(2131231328)
        duotoneRegistry.add(ImageSourceVariantD0("imgly_lut_summer", imageSource55, 5, 5, 128))
        val imageSource56: ImageSource = ImageSource.create(2131231329)
        duotoneRegistry.add(ImageSourceVariantE0("imgly_lut_sunset", imageSource56, 5, 5, 128))
        val imageSource57: ImageSource = ImageSource.create(2131231330)
        duotoneRegistry.add(ImageSourceVariantF0("imgly_lut_tender", imageSource57, 5, 5, 128))
        val imageSource58: ImageSource = ImageSource.create(2131231331)
        duotoneRegistry.add(ImageSourceVariantG0("imgly_lut_texas", imageSource58, 8, 8, 512))
        val imageSource59: ImageSource = ImageSource.create(2131231332)
        duotoneRegistry.add(ImageSourceVariantH0("imgly_lut_twilight", imageSource59, 5, 5, 128))
        val imageSource60: ImageSource = ImageSource.create(2131231333)
        duotoneRegistry.add(ImageSourceVariantI0("imgly_lut_winter", imageSource60, 5, 5, 128))
        val imageSource61: ImageSource = ImageSource.create(2131231334)
        duotoneRegistry.add(ImageSourceVariantJ0("imgly_lut_x400", imageSource61, 5, 5, 128))

        // The font collection is fetched again for the second font group. As in the first group,
        // several ids reuse files of other ids. For example, panton_black_caps and
        // panton_light_caps use the roboto black and roboto light files, and amberlight uses the
        // allison file.
        fontRegistry = stateHolder.getSettings(AssetConfig::class.java)
            .getAssetCollection(FontAsset::class.java)
        fontRegistry.add(
            FontAsset(
                "imgly_font_abril_fatface_regular",
                "fonts/imgly_font_abril_fatface_regular.ttf"
            )
        )
        fontRegistry.add(FontAsset("imgly_font_allison_regular", "fonts/imgly_font_allison_regular.ttf"))
        fontRegistry.add(
            FontAsset(
                "imgly_font_handycheera_regular",
                "fonts/imgly_font_handycheera_regular.otf"
            )
        )
        // hello_sunshine, hello_sunshine_italic, imgly_font_cookie_regular and wolesbro all point
        // at the cookie file, four ids on one path. The two hello_sunshine ids come before
        // cookie_regular's own entry.
        fontRegistry.add(
            FontAsset(
                "imgly_font_hello_sunshine",
                "fonts/imgly_font_cookie_regular.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_hello_sunshine_italic",
                "fonts/imgly_font_cookie_regular.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_hello_sunshine_marker",
                "fonts/imgly_font_permanent_marker.ttf"
            )
        )
        fontRegistry.add(FontAsset("imgly_font_montserrat_light", "fonts/imgly_font_montserrat_light.otf"))
        fontRegistry.add(FontAsset("imgly_font_ostrich_sans_heavy", "fonts/imgly_font_ostrich_sans_heavy.otf"))
        fontRegistry.add(FontAsset("imgly_font_roboto_black", "fonts/imgly_font_roboto_black.ttf"))
        fontRegistry.add(FontAsset("imgly_font_roboto_light", "fonts/imgly_font_roboto_light.ttf"))
        fontRegistry.add(FontAsset("imgly_font_petit_formal_script", "fonts/imgly_font_petit_formal_script.ttf"))
        fontRegistry.add(FontAsset("imgly_font_rasa_500", "fonts/imgly_font_rasa_500.ttf"))
        fontRegistry.add(FontAsset("imgly_font_rasa_regular", "fonts/imgly_font_rasa_regular.ttf"))
        fontRegistry.add(
            FontAsset(
                "imgly_font_sue_ellen_francisco",
                "fonts/imgly_font_sue_ellen_francisco.ttf"
            )
        )
        fontRegistry.add(FontAsset("imgly_font_ultra", "fonts/imgly_font_ultra.ttf"))
        fontRegistry.add(
            FontAsset(
                "imgly_font_cookie_regular",
                "fonts/imgly_font_cookie_regular.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_panton_black_caps",
                "fonts/imgly_font_roboto_black.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_panton_light_caps",
                "fonts/imgly_font_roboto_light.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_summer_font_light",
                "fonts/imgly_font_sue_ellen_francisco.ttf"
            )
        )
        fontRegistry.add(FontAsset("imgly_font_amberlight", "fonts/imgly_font_allison_regular.ttf"))
        fontRegistry.add(FontAsset("imgly_font_wolesbro", "fonts/imgly_font_cookie_regular.ttf"))

        // Read the same way as the earlier config reads, after the second font group and before
        // DefaultConfigG registers its assets.
        val config: Int = DefaultConfigN.value

        // DefaultConfigG.registerAssets receives the same holder. Anything it adds to the holder's
        // collections lands after the second font group and before the third, so moving this call
        // changes that order.
        DefaultConfigG.registerAssets(stateHolder)

        // The third font group begins here. permanent_marker gets its own id only in this group,
        // although gagalin and hello_sunshine_marker already point at its file.
        fontRegistry = stateHolder.getSettings(AssetConfig::class.java)
            .getAssetCollection(FontAsset::class.java)
        fontRegistry.add(FontAsset("imgly_font_open_sans_bold", "fonts/imgly_font_open_sans_bold.ttf"))
        fontRegistry.add(FontAsset("imgly_font_bungee_inline", "fonts/imgly_font_bungee_inline.ttf"))
        fontRegistry.add(FontAsset("imgly_font_outfit_bold", "fonts/imgly_font_outfit_bold.ttf"))
        fontRegistry.add(FontAsset("imgly_font_lexend_bold", "fonts/imgly_font_lexend_bold.ttf"))
        fontRegistry.add(
            FontAsset(
                "imgly_font_permanent_marker",
                "fonts/imgly_font_permanent_marker.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_roboto_black_italic",
                "fonts/imgly_font_roboto_black_italic.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_roboto_light_italic",
                "fonts/imgly_font_roboto_light_italic.ttf"
            )
        )
        // The last six ids reuse files registered just above. intro_inline uses the bungee inline
        // file, the two panton italic ids use the roboto italic files, galano uses lexend bold,
        // and campton uses outfit bold.
        fontRegistry.add(
            FontAsset(
                "imgly_font_intro_inline",
                "fonts/imgly_font_bungee_inline.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_panton_black_italic_caps",
                "fonts/imgly_font_roboto_black_italic.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_panton_light_italic_caps",
                "fonts/imgly_font_roboto_light_italic.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_galano_grotesque_bold",
                "fonts/imgly_font_lexend_bold.ttf"
            )
        )
        fontRegistry.add(
            FontAsset(
                "imgly_font_campton_bold",
                "fonts/imgly_font_outfit_bold.ttf"
            )
        )

        // The theme is set last, after every asset group, on the UiConfigTheme taken from the same
        // holder. setValue is the delegate's setter, taking the owner, the property reference and
        // the value, which is the call Kotlin makes when a delegated property is assigned. The
        // integer 2132018177 is passed through unchanged.
        val uiConfigTheme = stateHolder.getSettings(UiConfigTheme::class.java)
        // Stores the style resource through the config's theme property
        uiConfigTheme.themeSettings.setValue(uiConfigTheme, UiConfigTheme::theme, 2132018177)

    }

}
