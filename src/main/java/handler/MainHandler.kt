/*
 * Builds asynchronous Handlers, whose messages skip synchronization barriers, and keeps a
 * main-looper coroutine dispatcher backed by one.
 */
package handler

import android.annotation.SuppressLint
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {

  @Volatile
  private var choreographer: Choreographer? = null

  /**
   * If reflection throws, the dispatcher stays null instead of failing object initialization.
   */
  private val mainThreadHandler = runCatching {
    createAsync(Looper.getMainLooper()).asCoroutineDispatcher()
  }.getOrNull()

  /**
   * API 28+ invokes the static createAsync reflectively; older versions use the hidden (Looper,
   * Callback, Boolean) constructor with async set to true.
   */
  @SuppressLint("DiscouragedPrivateApi")
  fun createAsync(looper: Looper): Handler = if (SDK_INT >= Build.VERSION_CODES.P) Handler::class.java.getDeclaredMethod(
    "createAsync",
    Looper::class.java,
  ).invoke(null, looper) as Handler else try {
    Handler::class.java.getDeclaredConstructor(
      Looper::class.java,
      Handler.Callback::class.java,
      Boolean::class.javaPrimitiveType,
    ).newInstance(looper, null, true)
  } catch (ignored: NoSuchMethodException) {
    // Hidden constructor unavailable, fall back to a plain handler.
    Handler(looper)
  }
}
