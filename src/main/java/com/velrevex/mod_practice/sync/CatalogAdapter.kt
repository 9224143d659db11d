/*
 * Binds each ResourceInfo row by writing its name into the tv_name view.
 */
package com.velrevex.mod_practice.sync

import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.ResourceInfo
import com.velrevex.mod_practice.R

class CatalogAdapter protected constructor() : QuickTvAdapter<ResourceInfo>(null) {
    override fun convert(helper: QuickViewHolder?, info: ResourceInfo?, i: Int) {
        // A null holder skips the update, and a null info passes a null name.
        val target = helper?.getView(R.id.tv_name)
        target?.setText(info?.name)
    }
}
