// Stand-in for the Google Mobile Ads SDK's object wrapper.
package r3

class b_2<T>(val a: T)
