package profile

import app.brands2.ShopProfileViewModel

/**
 * 店舗情報を保持するクラス
 */
class ShopInfoHolder2(
        val shopInfoViewModel: ShopProfileViewModel
)
