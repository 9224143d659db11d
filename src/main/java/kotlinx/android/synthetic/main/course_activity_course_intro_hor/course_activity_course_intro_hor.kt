/*
 * The view accessor that the kotlin-android-extensions plugin makes for the layout
 * course_activity_course_intro_hor.
 */
package kotlinx.android.synthetic.main.course_activity_course_intro_hor

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.velrevex.mod.course.R

val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
