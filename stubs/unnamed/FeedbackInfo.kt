// Stand-in for the feedback library's app info (net.fenvaro.android.xmlparser), which no registry serves:
// the package name the feedback is about and the address it goes to.
package unnamed

class FeedbackInfo(val packageName: String, val email: String)
