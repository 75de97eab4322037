/*
 * Suspension frame for DependencyResolver.resolveDependencies. When resumed, it records the result
 * and calls back into the resolver with itself, so the resolver can continue from the values saved
 * on this object.
 */
package app.session;

import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.sync.Mutex;

import app.coroutine.context.Continuation;

import continuations.SuspendFrame;

public final class DependencyContinuation extends SuspendFrame {

    /**
     * The same frame object is passed back on each resume, so values kept in these fields carry
     * across calls.
     */
    public Object input;
    public int stateFlags;
    public Object resultMap;
    public Map collectedMap;
    public Map dependencyMap;
    public Iterator iterator;
    public Mutex currentMutex;
    public SubscriberName currentName;

    public final DependencyResolver owner;

    public DependencyContinuation(DependencyResolver resolver, Continuation completion) {
        super(completion);
        owner = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        input = result;
        // flag the resumed state before re-entering the suspending call
        stateFlags |= Integer.MIN_VALUE;
        return owner.resolveDependencies(this);
    }
}
