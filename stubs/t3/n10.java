// Stand-in for the Google Mobile Ads SDK's client loader.
package t3;

import android.content.Context;

public class n10 {
  public static n10 b;

  public void a(Context context, String adUnit) {}
}
