/*
 * Passes the lifecycle owner through AndroidLifecycleScopeProvider.from, then
 * AutoDispose.autoDisposable, and returns the result as AutoDisposeConverter<T>.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RxLifecycleUtil {
    static public <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner lifecycleOwner){
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner));
    }
}
