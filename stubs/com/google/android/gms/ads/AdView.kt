// Stand-in for the Google Mobile Ads SDK's banner view: it requests and shows no ad.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import p2.AdRequest

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
  fun a(request: AdRequest) {}
}
