package app.search2

/**
 * The detail search screen's selection dialogs: Edit is a row's edit/clear choice, the others
 * pick one condition each.
 */
enum class DetailSearchDialog {
    Edit,
    SelectBrands,
    SelectCategories,
    SelectSizeGroup,
    SelectSizes,
    SelectColors,
    SelectConditions,
    SelectTransactionType,
    SelectOfficialShopFilter,
    SelectSuperKangenFilter,
}
