// Stand-in for the promotion library's loaded native ad (com.fenvaro.promotion), which no registry serves;
// no ad ever loads here.
package unnamed

class LoadedAd
