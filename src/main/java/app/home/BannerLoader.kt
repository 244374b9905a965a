/*
 * Listens for a toggle callback and, on success, reads numbered big and small banner image and
 * link pairs from RemoteConfig, keeps the pairs the repository accepts and publishes both lists
 * into the repository's state flows.
 */
package app.home

import app.callback.OnToggleListener
import app.config.RemoteConfig
import app.listing.Banner

/**
 * 配信ベースで取得されたバナー情報を受け取る
 */
class BannerLoader(private val repository: BannerRepository) : OnToggleListener {
    override fun onToggle(success: Boolean) {
        // On failure nothing is published, so the flows keep their previous lists.
        if (success) {

            val bigBanners = ArrayList<Banner.KarteBanner>()
            val smallBanners = ArrayList<Banner.KarteBanner>()

            // Big banners use keys 1 to 10 and small banners use keys 1 to 20, so list order
            // follows the key index and rejected pairs leave no gap.
            for (index in 1..10) {
                val imageUrlVariable = RemoteConfig.get("b_banner_${index}_img")
                val urlVariable = RemoteConfig.get("b_banner_${index}_url")

                repository.validateBanner(imageUrlVariable, urlVariable)?.let { bigBanners.add(it) }
            }
            for (index in 1..20) {
                val imageUrlVariable = RemoteConfig.get("s_banner_${index}_img")
                val urlVariable = RemoteConfig.get("s_banner_${index}_url")

                repository.validateBanner(imageUrlVariable, urlVariable)?.let { smallBanners.add(it) }
            }

            repository.bigBanners.value = bigBanners
            repository.smallBanners.value = smallBanners
        }
    }

}
