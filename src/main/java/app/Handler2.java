/*
 * A handler that a Route carries (Route.handlers); nothing in the app calls a member of it.
 */
package app;

public interface Handler2 {
}
