// Stand-in for the Google Mobile Ads SDK's ad request.
package p2

class AdRequest(builder: Builder) {
  class Builder
}
