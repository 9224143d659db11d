/*
 * Receives clickable-state changes and line element selections from a page area.
 */
package app.widget.listener

import com.velrevex.common.bean.PageArea2

interface PageAreaListener {
    fun onStateChanged(clickable: Boolean)
    fun onElementSelected(element: PageArea2.Line.Element?)
}
