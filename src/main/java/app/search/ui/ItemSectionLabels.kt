/*
 * Maps each section to a fixed label. The exhaustive when must gain a branch whenever ItemSection
 * gains an entry.
 */
package app.search.ui

// Fixed Japanese label for each filter section.
fun ItemSection.sectionLabel(): String = when (this) {
    ItemSection.OfficialShop -> "公式ショップ"
    ItemSection.SuperKangen -> "スーパー還元"
    ItemSection.Condition -> "商品状態"
    ItemSection.Category -> "カテゴリ"
    ItemSection.Size -> "サイズ"
    ItemSection.Brand -> "上位のブランド"
    ItemSection.Color -> "カラー"
    ItemSection.AnonymousShipping -> "匿名配送"
}
