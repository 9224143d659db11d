/*
 * Raised when a route cannot be followed; PageArea2's generic link navigation catches and prints
 * it so that a bad link does not crash the click.
 */
package app.base.core.api.exception

class RouteException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
