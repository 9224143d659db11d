package radio.floating

import android.os.Handler
import android.os.Looper

/**
 * 延迟创建主线程handler
 */
internal val MainHandlerFactory = { Handler(Looper.getMainLooper()) }
