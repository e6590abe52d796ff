// Stand-in for the Google Mobile Ads SDK's initialisation (an ad service): nothing to initialise.
package t3

import android.content.Context
import android.os.*

object dr {
  val a = ArrayList<(s7?) -> Unit>()
  val b = Any()
  val c = Manager()
  var d = false
  var e = false
  var g: s7? = null
  fun a() = g
  fun b() = this
  fun c() = "stand-in"
  fun d(context: Context) {}

  class Manager {
    fun b2(callback: cr) {}
    fun J2(adapters: q10) {}
    fun i() {}
    fun t0(adUnit: String?, context: Any) {}
  }
}

class cr(a: dr)
class q10
class s7(a: dr, b: Int)

class br(val a: dr, val b: (s7?) -> Unit, c: Int) : Runnable {
  override fun run() = b(a.g)
}

object js {
  val n3 = false
  fun c(context: Context) {}
}

object oo {
  val d = Config()
  class Config { val c = Flags() }
  class Flags { fun a(flag: Boolean) = flag }
}

object u90 { val b = Handler(Looper.getMainLooper()) }
