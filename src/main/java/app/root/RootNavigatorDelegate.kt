/*
 * Wraps a RootComponent so that it can be used as a RootChild.
 */
package app.root

class RootNavigatorDelegate(val rootNavigator: RootComponent) : RootChild
