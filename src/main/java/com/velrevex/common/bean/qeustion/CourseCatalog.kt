/*
 * Models one node of a course catalog tree parsed by Gson, exposing its id, name, parent id,
 * children and last-level flag through the BaseCatalogGroup overrides.
 */
package com.velrevex.common.bean.qeustion

import com.google.gson.annotations.SerializedName

data class CourseCatalog(
    val id: Int,
    val name: String?,
    val pid: Int,
    val icon: String?,
    @SerializedName(value = "is_last")
    val isLast: Int,
    val children: List<CourseCatalog>?
) : BaseCatalogGroup() {
    override fun getCatalogId() = id

    override fun getCatalogName() = name

    override fun getCatalogParentId() = pid

    override fun getChildrenList(): List<BaseCatalogGroup>? = children

    /**
     * Only the exact value 1 marks a last-level catalog.
     */
    override fun isLastCatalog(): Boolean = isLast == 1

    /**
     * Returns null only when children is null; an out-of-range position throws from List.get.
     */
    override fun getChild(childPosition: Int): BaseCatalogGroup? = children?.get(childPosition)

}
