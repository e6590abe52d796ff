/*
 * Each time the activity resumes, it checks whether the app may write system settings. If so, it
 * calls the subclass hook; if not, it opens the system screen where the user can grant that right
 * to this package.
 */
package com.common.creative.tools.wifihotspot.quickwifihotspot

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

abstract class PermissionsActivity : Activity() {
  abstract fun onPermissionsGranted()

  override fun onResume() {
    super.onResume()
    if (Settings.System.canWrite(this)) {
      // Runs on every resume while permission is held, so subclasses can be called more than once.
      onPermissionsGranted()
    } else {
      startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName")))
    }
  }
}
