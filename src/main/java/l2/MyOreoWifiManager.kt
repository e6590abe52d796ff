/*
 * Wraps ConnectivityManager's Wi-Fi tethering calls. startHotspot starts tethering with no
 * provisioning UI (the false argument) and relays the platform's success or failure to the given
 * HotspotCallback. stopHotspot stops Wi-Fi tethering.
 */
package l2

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.*
import androidx.activity.result.HotspotCallback

class MyOreoWifiManager(context: Context) {
  private val manager = context.getSystemService(ConnectivityManager::class.java)

  fun startHotspot(callback: HotspotCallback) = manager.startTethering(TETHERING_WIFI, false,
      object : OnStartTetheringCallback() {
        override fun onTetheringStarted() = callback.onStarted()
        override fun onTetheringFailed() = callback.onFailed()
      })

  fun stopHotspot() = manager.stopTethering(TETHERING_WIFI)
}
