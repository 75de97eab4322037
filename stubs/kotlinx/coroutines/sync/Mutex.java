/* Stands in for kotlinx.coroutines.sync.Mutex, which the bundled app.session code keeps per
 * dependency; nothing locks it there, so it declares nothing. */
package kotlinx.coroutines.sync;

public interface Mutex {
}
