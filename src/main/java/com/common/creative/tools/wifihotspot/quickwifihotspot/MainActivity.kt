/*
 * Drives a single hotspot screen: it starts ad setup, shows SSID and password fields on older
 * Android versions, and wires the buttons to click listeners. The hotspot is switched through
 * MyOreoWifiManager or, in toggleWifiAp, by reflection on WifiManager. A broadcast receiver
 * listens for access-point state changes and calls updateHotspotUi, which redraws the button, icon
 * and status text and sets hotspotEnabled. The receiver is registered in onCreate and removed in
 * onDestroy.
 */
package com.common.creative.tools.wifihotspot.quickwifihotspot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.HotspotCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdView
import com.google.android.material.textfield.TextInputEditText

import l2.AdInitListener
import l2.ConfigClickListener
import l2.HotspotClickListener
import l2.MoreAppsClickListener
import l2.MyOreoWifiManager
import l2.RateClickListener

import p2.AdRequest

import r3.b_2

import t3.br
import t3.cr
import t3.dr
import t3.js
import t3.n10
import t3.oo
import t3.q10
import t3.s7
import t3.u90

import w2.h1_2

class MainActivity : PermissionsActivity() {
  /**
   * Public flag set only by updateHotspotUi, so it follows the last state that was drawn.
   */
  var hotspotEnabled = false
  private lateinit var mMyOreoWifiManager: MyOreoWifiManager
  private lateinit var receiver: BroadcastReceiver

  companion object {
    /**
     * Re-enables the hotspot button, then sets the icon, flag, button label, button colour and
     * status line to match on: red "turn off" while on, green "turn on" while off.
     */
    fun updateHotspotUi(activity: MainActivity, on: Boolean) {
      activity.findViewById<Button>(R.id.btnHotspot).isEnabled = true
      if (on) {
        activity.findViewById<AppCompatImageView>(R.id.imvHotspot).setImageResource(R.drawable.ic_wifi_on)
        activity.hotspotEnabled = true
        activity.findViewById<Button>(R.id.btnHotspot).text = activity.getString(R.string.turnoff)
        activity.findViewById<Button>(R.id.btnHotspot)
            .setBackgroundColor(ContextCompat.getColor(activity, R.color.red))
        activity.findViewById<TextView>(R.id.tvStatus).text =
            activity.getString(R.string.hotspot_status) + " " + activity.getString(R.string.on)
      } else {
        activity.findViewById<AppCompatImageView>(R.id.imvHotspot).setImageResource(R.drawable.ic_wifi_off)
        activity.hotspotEnabled = false
        activity.findViewById<Button>(R.id.btnHotspot).text = activity.getString(R.string.turnon)
        activity.findViewById<Button>(R.id.btnHotspot)
            .setBackgroundColor(ContextCompat.getColor(activity, R.color.green))
        activity.findViewById<TextView>(R.id.tvStatus).text =
            activity.getString(R.string.hotspot_status) + " " + activity.getString(R.string.off)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main)
    mMyOreoWifiManager = MyOreoWifiManager(this)
    // Mobile Ads SDK initialization
    val initListener = AdInitListener.INSTANCE
    val settingManager = dr.b()
    // Under the settings object's lock, the listener is queued while setup is in progress, called
    // at once if it has finished, and otherwise queued before setup starts here.
    synchronized(settingManager.b) {
      if (settingManager.d) {
        dr.b().a.add(initListener)
      } else if (settingManager.e) {
        initListener(settingManager.a())
      } else {
        settingManager.d = true
        dr.b().a.add(initListener)
        try {
          if (n10.b == null) {
            n10.b = n10()
          }
          n10.b.a(this, null)
          settingManager.d(this)
          settingManager.c.b2(cr(settingManager))
          settingManager.c.J2(q10())
          settingManager.c.i()
          settingManager.c.t0(null, b_2<Any?>(null))
          js.c(this)
          if (!oo.d.c.a(js.n3) && !settingManager.c().endsWith("0")) {
            h1_2.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
            settingManager.g = s7(settingManager, 1)
            u90.b.post(br(settingManager, initListener, 0))
          }
        } catch (e: RemoteException) {
          h1_2.k("MobileAdsSettingManager initialization failed", e)
        }
      }
    }
    findViewById<AdView>(R.id.adView).a(AdRequest(AdRequest.Builder()))
    findViewById<Button>(R.id.btnConfig).setBackgroundColor(ContextCompat.getColor(this, R.color.config))
    // Below Android Q the SSID and password fields are shown, filled from the "QuickWifiHotspot"
    // preferences, and the config button is hidden; missing keys give empty text.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      findViewById<LinearLayout>(R.id.llSSID).visibility = View.VISIBLE
      findViewById<Button>(R.id.btnConfig).visibility = View.GONE
      findViewById<TextInputEditText>(R.id.edtSSID).setText(getSharedPreferences(
          "QuickWifiHotspot", MODE_PRIVATE)
          .getString("ssid", ""))
      findViewById<TextInputEditText>(R.id.edtPassword).setText(getSharedPreferences(
          "QuickWifiHotspot", MODE_PRIVATE)
          .getString("password", ""))
    }
    findViewById<Button>(R.id.btnHotspot).setOnClickListener(HotspotClickListener(this))
    findViewById<Button>(R.id.btnConfig).setOnClickListener(ConfigClickListener(this))
    findViewById<LinearLayout>(R.id.llMoreApps).setOnClickListener(MoreAppsClickListener(this))
    findViewById<LinearLayout>(R.id.llRate).setOnClickListener(RateClickListener(this))
    receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        // The extra defaults to 0, which reads as off; taking the value modulo 10 means 3 and 13
        // both count as on, while 11 gives 1 and reads as off.
        if ("android.net.wifi.WIFI_AP_STATE_CHANGED" == intent.action) {
          val wifiStateExtra = intent.getIntExtra("wifi_state", 0)
          if (3 == wifiStateExtra % 10) {
            updateHotspotUi(this@MainActivity, true)
          } else {
            updateHotspotUi(this@MainActivity, false)
          }
        }
      }
    }
    // Registered here and unregistered in onDestroy, so the receiver only redraws this activity
    // while it exists.
    registerReceiver(receiver, IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED"))
  }

  override fun onDestroy() {
    // Unregistering before super.onDestroy() stops broadcasts from reaching views that are being
    // torn down.
    unregisterReceiver(receiver)
    super.onDestroy()
  }

  fun getmyOreoWifiManager(): MyOreoWifiManager {
    return mMyOreoWifiManager
  }

  /**
   * Finds the first declared method named setWifiApEnabled and calls it with a null configuration.
   * Enabling turns Wi-Fi off first; disabling turns Wi-Fi back on afterwards. Returns false if no
   * such method exists or the call throws, and true after the first successful call.
   */
  fun toggleWifiAp(enable: Boolean): Boolean {
      val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
      val methods = wifiManager.javaClass.declaredMethods
      for (method in methods) {
          if (method.name.equals("setWifiApEnabled")) {
            try {
              if (enable) {
                wifiManager.isWifiEnabled = false
                method.invoke(wifiManager, null, true)
              } else {
                method.invoke(wifiManager, null, false)
                wifiManager.isWifiEnabled = true
              }
            } catch (ignored: Exception) {
              return false
            }
            return true
          }
      }
      return false
  }

    override fun onPermissionsGranted() {
    }

  /**
   * Hands start and stop over to MyOreoWifiManager; the on-screen state changes when the receiver
   * in onCreate gets the system broadcast.
   */
  fun toggleHotspot(enable: Boolean) {
    if (enable) {
      getmyOreoWifiManager().startHotspot(HotspotStartListener())
    } else {
      getmyOreoWifiManager().stopHotspot()
    }
  }

  /**
   * Both callbacks are empty, so nothing here reacts to a start succeeding or failing.
   */
  class HotspotStartListener : HotspotCallback() {
    override fun onStarted() {
    }

    override fun onFailed() {
    }
  }
}
