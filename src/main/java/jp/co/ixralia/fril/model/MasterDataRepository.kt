package jp.co.ixralia.fril.model

import app.brands.BrandRepository

/**
 * The app's master data (the brand and bank lists): refresh loads each list that is not held yet,
 * from the file cache or else from the server.
 */
class MasterDataRepository(private val brandRepository: BrandRepository) {
    suspend fun refresh() {
        brandRepository.requestBrands()
        brandRepository.requestBanks()
    }
}
