// Stand-in for the Google Mobile Ads SDK's logger.
package w2

import android.util.Log

object h1_2 {
  fun g(message: String) = Log.i("Ads", message)
  fun k(message: String, error: Throwable) = Log.w("Ads", message, error)
}
