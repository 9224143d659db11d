/*
 * Provides a loader whose only method never returns an EventBus to its callers.
 */
package app.store;

import org.greenrobot.eventbus.EventBus;

public class Loader{

    public EventBus load(){
        // Always throws a NullPointerException.
        throw null;
    }
}
