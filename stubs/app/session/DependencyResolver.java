/* Stands in for FirebaseSessionsDependencies, whose getRegisteredSubscribers the bundled
 * app.session.DependencyContinuation is the frame of: the subscriber registered under each name.
 * Its mutexes are never held here, so the call does not suspend. */
package app.session;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DependencyResolver {
    public final Map<SubscriberName, Dependency> dependencies = new LinkedHashMap<>();

    public Object resolveDependencies(DependencyContinuation frame) {
        Map<SubscriberName, Object> subscribers = new LinkedHashMap<>();
        for (Map.Entry<SubscriberName, Dependency> entry : dependencies.entrySet()) {
            if (entry.getValue().subscriber == null) {
                throw new IllegalStateException("Subscriber " + entry.getKey() + " has not been registered.");
            }
            subscribers.put(entry.getKey(), entry.getValue().subscriber);
        }
        return subscribers;
    }
}
