/*
 * Describes a route by its handlers, target type and parent, so routes can link into chains.
 */
package app.route2;

import app.Handler2;

public interface Route{
    Handler2[] handlers();
    Class<?> targetType();
    Route parent();
}
