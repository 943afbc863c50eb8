// Stand-in for the promotion library's permission callback (com.fenvaro.promotion), which no registry serves.
package unnamed

interface PermissionCallback {
    /** Returns true when the grant was handled. */
    fun onPermissionsGranted(grantedList: ArrayList<String>): Boolean
}
