package androidx.activity.result

abstract class e_2 {
  abstract fun r()
  abstract fun s()
}
