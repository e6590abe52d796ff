/*
 * Robolectric tests for MainActivity and PermissionsActivity. The Tethering shadow replaces
 * ConnectivityManager's start and stop calls and only records them in the file-level asked list.
 * Hotspot state therefore changes only through WIFI_AP_STATE_CHANGED broadcasts the tests send
 * themselves. The tests click controls, then check status text, button enablement, saved
 * preferences, the AP configuration and the intents that were started.
 */
package com.common.creative.tools.wifihotspot.quickwifihotspot

import android.app.AppOpsManager
import android.app.AppOpsManager.*
import android.content.Intent
import android.graphics.*
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.*
import android.view.View
import android.widget.TextView
import java.io.File
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.util.ReflectionHelpers

/**
 * Holds entries such as "start 0" and is never cleared between tests.
 */
val asked = ArrayList<String>()

@Implements(ConnectivityManager::class)
class Tethering {
  // Never invokes the callback, so no success or failure reaches the app from here.
  @Implementation fun startTethering(type: Int, ui: Boolean, callback: ConnectivityManager.OnStartTetheringCallback) {
    asked += "start $type"
  }
  @Implementation fun stopTethering(type: Int) { asked += "stop $type" }
}

class Probe : PermissionsActivity() {
  /**
   * Counts calls so a test can check exactly how many times the hook ran.
   */
  var granted = 0
  override fun onPermissionsGranted() { granted++ }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Tethering::class])
class MainActivityTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * Lazy, so a test can change SDK_INT or preferences before the first lookup creates the
   * activity.
   */
  private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
  private fun text(id: Int) = activity.findViewById<TextView>(id)
  private fun state(extra: Int?) = Intent("android.net.wifi.WIFI_AP_STATE_CHANGED").putExtra("wifi_state", extra)
  /**
   * Clicks the view, then returns the next intent the activity started, or null if none.
   */
  private fun opened(id: Int) =
      activity.findViewById<View>(id).performClick().let { shadowOf(activity).nextStartedActivity }

  @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun start() {
    // Sticky, so the activity created after it still receives it on registering; extra 11 must
    // show "Off".
    app.sendStickyBroadcast(state(11))
    val screen = activity.window.decorView
    val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
    screen.draw(Canvas(bitmap))
    // Writes a rendered screenshot relative to the working directory; NATIVE graphics mode is
    // needed for real drawing.
    File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    assertEquals("Hotspot status: Off", text(R.id.tvStatus).text.toString())
  }

  @Test
  fun belowQTheNetworkIsShownSavedAndSet() {
    // 25 is below both O and Q, so the click saves the network and takes the toggleWifiAp path.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 25)
    val saved = app.getSharedPreferences("QuickWifiHotspot", 0)
    saved.edit().putString("ssid", "Home").apply()
    // Only the SSID was saved, so the password field is empty: "Home/".
    assertEquals("Home/", "${text(R.id.edtSSID).text}/${text(R.id.edtPassword).text}")
    text(R.id.edtPassword).text = "secret12"
    text(R.id.btnHotspot).performClick()
    val config = app.getSystemService(WifiManager::class.java).wifiApConfiguration
    assertEquals("secret12 Home secret12", "${saved.getString("password", "")} ${config.SSID} ${config.preSharedKey}")
    assertTrue(text(R.id.btnHotspot).isEnabled)
  }

  @Test
  fun buttonTogglesTetheringAndFollowsItsState() {
    val button = text(R.id.btnHotspot)
    for ((extra, status) in listOf(13 to "On", null to "Off")) {
      button.performClick()
      // Read before the broadcast; the assertion expects the click to have disabled the button and
      // the broadcast to re-enable it.
      val disabled = !button.isEnabled
      activity.sendBroadcast(state(extra))
      // Delivers the queued broadcast before the UI is checked.
      shadowOf(Looper.getMainLooper()).idle()
      assertEquals("true true Hotspot status: $status", "$disabled ${button.isEnabled} ${text(R.id.tvStatus).text}")
    }
    // Holds only if no other test added entries first.
    assertEquals(listOf("start 0", "stop 0"), asked)
    Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
    // The second activity unregisters when destroyed, leaving only the first activity's receiver.
    assertEquals(1, shadowOf(app).registeredReceivers.size)
  }

  @Test
  fun asksForWriteSettingsUntilGranted() {
    val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
    // MODE_ERRORED makes canWrite false, so onResume starts the settings intent.
    appOps.setMode(OP_WRITE_SETTINGS, Process.myUid(), app.packageName, MODE_ERRORED)
    val probe = Robolectric.buildActivity(Probe::class.java).setup()
    assertEquals("package:" + app.packageName, shadowOf(probe.get()).nextStartedActivity.dataString)
    appOps.setMode(OP_WRITE_SETTINGS, Process.myUid(), app.packageName, MODE_ALLOWED)
    // The second resume, after permission is allowed, calls the hook exactly once.
    assertEquals(1, probe.pause().resume().get().granted)
  }

  @Test
  fun configOpensTheHotspotSettings() =
      assertEquals("com.android.settings.TetherSettings", opened(R.id.btnConfig).component!!.className)

  @Test
  fun moreAppsSearchesThePublishersApps() =
      assertEquals("market://search?q=pub:Common Creative Tools", opened(R.id.llMoreApps).dataString)

  @Test
  fun rateOpensTheAppsPage() = assertEquals("market://details?id=" + app.packageName, opened(R.id.llRate).dataString)
}
