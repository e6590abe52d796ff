/*
 * Callback pair that a hotspot start reports to: one method for success, one for failure.
 */
package androidx.activity.result

abstract class HotspotCallback {
  abstract fun onStarted()
  abstract fun onFailed()
}
