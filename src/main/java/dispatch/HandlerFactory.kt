package dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

/**
 * A factory of [Handler] instances.
 */
object HandlerFactory {

  @Volatile
  private var choreographer: Choreographer? = null

  /** A [MainDispatcher] instance, or null if we failed to create one. */
  @JvmField
  val mainDispatcher: MainDispatcher? = runCatching {
    HandlerContext(
      handler = createHandler(looper = Looper.getMainLooper(), async = true),
    )
  }.getOrNull()

  /**
   * Creates a [Handler] on [looper]; when [async] is `true` it tries, using reflection where
   * needed, to make the resulting [android.os.Message]s asynchronous.
   *
   * @param looper to be used to create the [Handler]
   * @param async `true` if the [Handler] should be asynchronous.
   */
  @VisibleForTesting
  @JvmStatic
  fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
      // Handler.createAsync exists from API 28; it is called through reflection.
      if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
          .invoke(null, looper) as Handler
      }

      // Below API 28 the hidden (Looper, Callback, Boolean) constructor is tried, with true
      // requesting async messages.
      return try {
        Handler::class.java.getDeclaredConstructor(
          Looper::class.java,
          Handler.Callback::class.java,
          Boolean::class.java,
        ).newInstance(looper, null, true)
      } catch (_: NoSuchMethodException) {
        // Hidden constructor not available: fall back to a plain handler.
        Handler(looper)
      }
    } else {
      return Handler(looper)
    }
  }
}
