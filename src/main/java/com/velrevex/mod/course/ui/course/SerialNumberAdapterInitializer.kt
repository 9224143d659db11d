/*
 * Creates the serial-number strip adapter and binds it to rvSerialNumber with a horizontal,
 * focus-aware layout. Page changes are wired to ResourceSelectListener and item clicks to
 * SerialNumberItemClickListener, and both reach the activity through this initializer.
 */
package com.velrevex.mod.course.ui.course

import androidx.recyclerview.widget.LinearLayoutManager
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.course.ui.course.adapter.SerialNumberAdapter2

class SerialNumberAdapterInitializer(val activity: CourseActivity2): () -> SerialNumberAdapter2 {
    override fun invoke(): SerialNumberAdapter2 {
        val adapter = SerialNumberAdapter2(activity.context, ResourceSelectListener(this))
        // Passing false for reverseLayout keeps the items in start-to-end order.
        adapter.bindRecyclerView(activity.binding.rvSerialNumber, FocusLinearLayoutManager(activity.context, LinearLayoutManager.HORIZONTAL, false))
        adapter.setOnItemClickListener(SerialNumberItemClickListener(this))
        return adapter
    }
}
