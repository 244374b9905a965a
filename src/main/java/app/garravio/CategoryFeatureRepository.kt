/*
 * Fetches a category's features from ApiService and maps them to CategoryFeature objects inside a
 * Result. The shared mapper throws when the response's result flag is false, and the repository's
 * catch turns that into Result.failure.
 */
package app.garravio

import app.itemdetail.CategoryFeature
import app.network.ApiService
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.CategoryFeaturesResponse

class CategoryFeatureRepository(private val frilService: ApiService) {
    suspend fun getCategoryFeatures(categoryId: Int, targetCategoryId: Int?): Result<ArrayList<CategoryFeature>> = try {
        Result.success(
            categoryMapper.mapFeatures(frilService.getCategoryFeatures(categoryId, targetCategoryId))
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    companion object {
        private val categoryMapper = CategoryFeatureMapper()
    }

    class CategoryFeatureMapper {
        fun mapFeatures(response: CategoryFeaturesResponse): ArrayList<CategoryFeature> {
            if (!response.result) {
                throw RuntimeException("Got result=false for category features")
            }
            // Features whose uiType matches no FeatureUiType code are dropped, so three features
            // with one unknown code give a list of two.
            return response.features.mapNotNullTo(arrayListOf()) {
                val uiType = CategoryFeature.FeatureUiType.all().firstOrNull { type ->
                    type.code == it.uiType
                } ?: return@mapNotNullTo null
                CategoryFeature(it.fieldId, it.name, it.options, uiType)
            }
        }
    }
}
