// Stand-in for AndroidX Core's ContextCompat: the colour of a colour resource.
package androidx.core.content

import android.content.Context

object ContextCompat {
  fun getColor(context: Context, id: Int) = context.getColor(id)
}
