/*
 * A rounded-clip relative layout that inflates a cover image and a tag image into itself, and
 * takes focus as one item because focus is blocked from reaching its children.
 */
package com.velrevex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.gcssloop.widget.RCRelativeLayout
import com.velrevex.common.R

class MappingView(context: Context, attrs: AttributeSet?) : RCRelativeLayout(context, attrs) {

    /**
     * Looked up lazily, so this resolves only after init has inflated the layout.
     */
    val imageView by lazy { findViewById<ImageView>(R.id.mapping_cover) }
    private val mappingImageView by lazy { findViewById<ImageView>(R.id.mapping_tag) }

    init {
        setClipBackground(true)
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS)
        LayoutInflater.from(context).inflate(R.layout.common_layout_mapping, this)
    }
}
