/*
 * Pairs a coroutine Mutex with a SessionSubscriber that starts null and is assigned later.
 * Equality and hash cover both.
 */
package app.session;

import b7.SessionSubscriber;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

import kotlin.jvm.internal.Intrinsics;

public final class Dependency {

    public final Mutex mutex;
    public SessionSubscriber subscriber;

    /**
     * Accepts only a MutexImpl but stores it as the Mutex interface. The mutex cannot change after
     * construction.
     */
    public Dependency(MutexImpl mutex) {
        this.mutex = mutex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Dependency)) {
            return false;
        }
        Dependency that = (Dependency) other;
        if (!Intrinsics.areEqual(this.mutex, that.mutex)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two dependencies with the same mutex and null
        // subscribers are equal.
        return Intrinsics.areEqual(this.subscriber, that.subscriber);
    }

    @Override
    public int hashCode() {
        int result = mutex.hashCode();
        // A null subscriber contributes 0, so a Dependency without a subscriber hashes to 31 times
        // the mutex hash.
        result = 31 * result + (subscriber == null ? 0 : subscriber.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ")";
    }
}
