/*
 * Passes the lifecycle owner through b.g, then d_2.a, and returns the result as e_2<T>.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;

import h.j.a.d_2;
import h.j.a.e_2;
import h.j.a.p.c.b;

public class RxLifecycleUtil {
    static public <T> e_2<T> bindLifecycle(LifecycleOwner lifecycleOwner){
        return d_2.a(b.g(lifecycleOwner));
    }
}
