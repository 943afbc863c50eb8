// Stand-in for the app framework's dialog provider, which no registry serves: the app only registers it.
package unnamed

class AppDialogProvider
