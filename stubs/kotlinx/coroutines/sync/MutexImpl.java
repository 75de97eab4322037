/* Stands in for kotlinx.coroutines.sync.MutexImpl (see Mutex). */
package kotlinx.coroutines.sync;

public class MutexImpl implements Mutex {
}
