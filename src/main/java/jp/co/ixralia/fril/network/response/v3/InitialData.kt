/*
 * Gson-mapped model of an initial-data response: a nullable update timestamp plus flat lists of
 * categories and size groups. Each size group nests its size types, which in turn nest individual
 * sizes, so a size is reached only through that two-level path.
 */
package jp.co.ixralia.fril.network.response.v3

import java.util.Date

import com.google.gson.annotations.SerializedName as JsonField

data class InitialData(
    @JsonField("updated_at") val updatedAt: Date?,
    @JsonField("categories") val categories: List<Category> = listOf(),
    @JsonField("size_groups") val sizeGroups: List<SizeGroup> = listOf()
) {

    /**
     * Links to other categories and to a size group are held as plain integer ids, not nested
     * objects, and an absent id defaults to 0.
     */
    data class Category(
        @JsonField("id") val id: Int = 0,
        @JsonField("name") val name: String?,
        @JsonField("kana_name") val kanaName: String?,
        @JsonField("image_url") val imageUrl: String?,
        @JsonField("size_group_id") val sizeGroupId: Int = 0,
        @JsonField("grand_parent_id") val grandParentId: Int = 0,
        @JsonField("parent_id") val parentId: Int = 0,
        @JsonField("child_ids") val childIds: List<Int> = listOf()
    )

    /**
     * Unlike the id and list fields, isHidden has no default value.
     */
    data class SizeGroup(
        @JsonField("id") val id: Int = 0,
        @JsonField("name") val name: String?,
        @JsonField("hidden") val isHidden: Boolean,
        @JsonField("size_types") val sizeTypes: List<SizeType> = listOf()
    )

    data class SizeType(
        @JsonField("name") val name: String,
        @JsonField("sizes") val sizes: List<Size>
    )

    data class Size(
        @JsonField("id") val id: Int,
        @JsonField("name") val name: String
    )
}
