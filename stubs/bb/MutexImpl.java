/* Stands in for kotlinx.coroutines.sync.MutexImpl (see bb.Mutex). */
package bb;

public class MutexImpl implements Mutex {
}
