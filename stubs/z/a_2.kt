// Stand-in for AndroidX Core's ContextCompat: the colour of a colour resource.
package z

import android.content.Context

object a_2 {
  fun b(context: Context, id: Int) = context.getColor(id)
}
