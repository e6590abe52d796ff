// Stand-in for AndroidX AppCompat's image view: the platform's ImageView.
package androidx.appcompat.widget

typealias AppCompatImageView = android.widget.ImageView
