package l2

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.*
import androidx.activity.result.e_2

class MyOreoWifiManager(context: Context) {
  private val manager = context.getSystemService(ConnectivityManager::class.java)

  fun startHotspot(callback: e_2) = manager.startTethering(TETHERING_WIFI, false,
      object : OnStartTetheringCallback() {
        override fun onTetheringStarted() = callback.r()
        override fun onTetheringFailed() = callback.s()
      })

  fun stopHotspot() = manager.stopTethering(TETHERING_WIFI)
}
