/*
 * Static catalogue of category tiles for the women, men and kids tabs. Each tile pairs a display
 * title and an image URL with either a comma-separated category ID string or a function that
 * supplies SubCategory entries. The two secondary constructors build the image URL by appending a
 * file name to one fixed path. They store whichever ID form they receive in the Any-typed
 * categoryIds, so a reader must check its runtime type before using it.
 */
package app.outlet

/**
 * カテゴリーグリッド
 */
class GridItem(
    val categoryIds: Any, //categoryIdsの代わりにサブカテゴリーを持っている時もある
    val title: String,
    val imageUrl: String,
) {
    /**
     * For tiles that map straight to search IDs. For example, imageFileName "top_women.png"
     * becomes the fixed category path ending in /top_women.png, and an ID string such as
     * "58,59,60" is stored unchanged.
     */
    constructor(title: String, imageFileName: String, categoryIds: String) :
            this(
                categoryIds = categoryIds,
                title = title,
                imageUrl = "https://static.market.example/img/brand_official_tab/category/$imageFileName"
            )

    /**
     * For tiles that open a further list. The function is stored, not invoked here, so no
     * SubCategory list is built until a reader casts categoryIds back to a function and calls it.
     */
    constructor(
        title: String, imageFileName: String, subListItems: () -> List<SubCategory>
    ) : this(categoryIds = subListItems,
        title = title,
        imageUrl = "https://static.market.example/img/brand_official_tab/category/$imageFileName")

    /**
     * One entry of a tile's sub-list; unlike GridItem, its categoryIds is always a plain ID
     * string.
     */
    class SubCategory(
        val title: String, val categoryIds: String
    )

    companion object {
        // Eleven tiles. ファッション小物 and その他 take the function form, and the rest take ID strings.
        // Titles containing \n carry a line break into the displayed text.
        val WOMEN_CATEGORIES = listOf(
            GridItem(
                title = "トップス",
                imageFileName = "top_women.png",
                categoryIds = "23,25,26,27,28,29,30,31,32,33,36,37,180",
            ),
            GridItem(
                title = "パンツ",
                imageFileName = "pant_women.png",
                categoryIds = "68,72,73,75,77,186",
            ),
            GridItem(
                title = "ワンピース",
                imageFileName = "onepiece_women.png",
                categoryIds = "58,59,60",
            ),
            GridItem(
                title = "スカート",
                imageFileName = "skirt_women.png",
                categoryIds = "79,80,81",
            ),
            GridItem(
                title = "ジャケット\nアウター",
                imageFileName = "jacket_women.png",
                categoryIds = "39,40,41,42,43,44,46,47,48,51,52,53,54,181,182,1268,1269",
            ),
            GridItem(
                title = "靴\nシューズ",
                imageFileName = "shoes_women.png",
                categoryIds = "61,62,63,64,65,66,67,193,194,1272",
            ),
            GridItem(
                title = "バッグ",
                imageFileName = "bag_women.png",
                categoryIds = "138,139,140,141,142,143,144,145,146,147,188,1270",
            ),
            GridItem(
                title = "アクセサリー",
                imageFileName = "accessory_women.png",
                categoryIds = "82,83,84,85,86,87,149,195,197",
            ),
            GridItem(
                title = "ファッション小物",
                imageFileName = "komono_women.png",
                subListItems = ::WomenKomonoItems
            ),
            GridItem(
                title = "生活雑貨",
                imageFileName = "goods_women.png",
                categoryIds = "10009"
            ),
            GridItem(
                title = "その他",
                imageFileName = "etc_women.png",
                subListItems = ::WomenOtherItems
            ),
        )

        // Nine tiles. Only ファッション小物 uses the function form; its function reference is passed
        // positionally as the third argument, and its function type selects the function-taking
        // constructor.
        val MEN_CATEGORIES = listOf(
            GridItem(
                title = "トップス",
                imageFileName = "top_men.png",
                categoryIds = "527,529,530,531,532,533,534,535,537,538",
            ),
            GridItem(
                title = "パンツ",
                imageFileName = "pant_men.png",
                categoryIds = "563,564,566,570,571"
            ),
            GridItem(
                title = "ジャケット\nアウター",
                imageFileName = "jacket_men.png",
                categoryIds = "540,541,542,544,545,546,547,549,550,551,552,553,554,556,557,558,559,561,1282"
            ),
            GridItem(
                title = "靴\nシューズ",
                imageFileName = "shoes_men.png",
                categoryIds = "573,574,575,576,577,579,1283"
            ),
            GridItem(
                title = "スーツ",
                imageFileName = "suits_men.png",
                categoryIds = "593,594,595,597"
            ),
            GridItem(
                title = "バッグ",
                imageFileName = "bag_men.png",
                categoryIds = "581,582,583,585,586,587,588,589,590,591,1286,1662"
            ),
            GridItem(
                title = "アクセサリー",
                imageFileName = "accessory_men.png",
                categoryIds = "607,609,611,612,613,1287"
            ),
            GridItem(
                title = "ファッション小物",
                imageFileName = "komono_men.png",
                ::MenKomonoItems
            ),
            GridItem(
                title = "生活雑貨",
                imageFileName = "goods_men.png",
                categoryIds = "10009"
            ),
        )

        // Five tiles, all with ID strings; here ファッション小物 maps to IDs directly. 生活雑貨 uses "10009"
        // in all three lists, so those tiles resolve to the same ID.
        val KIDS_CATEGORIES = listOf(
            GridItem(
                title = "キッズ服",
                imageFileName = "wear_kids.png",
                categoryIds = "176,230,231,232,233,234,236,237,238,239,240,241,242,243,244",
            ),
            GridItem(
                title = "キッズ靴\nシューズ",
                imageFileName = "shoes_kids.png",
                categoryIds = "177,262,263,264,265,266,267,269",
            ),
            GridItem(
                title = "ファッション小物",
                imageFileName = "komono_kids.png",
                categoryIds = "179,315,316,317,318,319,320,321,323,324,325,326,328",
            ),
            GridItem(
                title = "おもちゃ\nぬいぐるみ",
                imageFileName = "toy_kids.png",
                categoryIds = "170",
            ),
            GridItem(
                title = "生活雑貨",
                imageFileName = "goods_kids.png",
                categoryIds = "10009"
            ),
        )
    }
}
