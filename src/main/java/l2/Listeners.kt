/*
 * Click handlers for MainActivity's controls, plus an ad-initialisation listener that does
 * nothing. The hotspot handler reads the activity's current state and aims for the opposite state.
 * It disables the clicked view, and when switching on below Q it stores the typed network in
 * preferences and in the AP configuration. It then switches through toggleHotspot on O and later,
 * or through toggleWifiAp on older releases. The other handlers only start activities: the
 * tethering settings screen and two market pages.
 */
package l2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.view.View
import android.widget.EditText
import com.common.creative.tools.wifihotspot.quickwifihotspot.*
import t3.s7

enum class AdInitListener : (s7?) -> Unit {
  INSTANCE;

  /**
   * The initialisation status is ignored.
   */
  override fun invoke(status: s7?) {}
}

class HotspotClickListener(private val activity: MainActivity) : View.OnClickListener {
  override fun onClick(v: View) = with(activity) {
    val on = !hotspotEnabled
    // The view is not re-enabled in this method.
    v.isEnabled = false
    // The network fields are saved only when switching on below Q; turning off, or any Q+ device,
    // skips this block.
    if (on && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      val config = WifiConfiguration().apply {
        // The SSID is stored exactly as typed, without added quotes.
        SSID = findViewById<EditText>(R.id.edtSSID).text.toString()
        preSharedKey = findViewById<EditText>(R.id.edtPassword).text.toString()
        allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA2_PSK)
      }
      getSharedPreferences("QuickWifiHotspot", Context.MODE_PRIVATE).edit()
          .putString("ssid", config.SSID).putString("password", config.preSharedKey).apply()
      applicationContext.getSystemService(WifiManager::class.java).setWifiApConfiguration(config)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      toggleHotspot(on)
    } else if (!toggleWifiAp(on)) {
      MainActivity.updateHotspotUi(this, hotspotEnabled)
    }
  }
}

class ConfigClickListener(private val activity: MainActivity) : View.OnClickListener {
  /**
   * Names an explicit component, so it fails with ActivityNotFoundException where the settings app
   * has no such activity.
   */
  override fun onClick(v: View) =
      activity.startActivity(Intent().setClassName("com.android.settings", "com.android.settings.TetherSettings"))
}

class MoreAppsClickListener(private val activity: MainActivity) : View.OnClickListener {
  override fun onClick(v: View) = activity.startActivity(
      Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + activity.getString(R.string.publisher))))
}

class RateClickListener(private val activity: MainActivity) : View.OnClickListener {
  override fun onClick(v: View) =
      activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
}
