/*
 * Enumerates the barcode listing events, each constant holding its fixed event string in label.
 */
package analytics

/**
 * Three constants are click actions; RESULT alone names a scan outcome rather than a click.
 */
enum class ExhibitBarcodeEvent(val label: String) {
    /**
     * 画像選択
     */
    IMAGE_SELECT("click_exhibit_barcode_listing_image_select"),

    /**
     * 完了
     */
    FINISH("click_exhibit_barcode_listing_finish"),

    /**
     * 戻る
     */
    BACK("click_exhibit_barcode_listing_back"),

    /**
     * スキャン結果
     */
    RESULT("exhibit_barcode_scan_result"),
}
