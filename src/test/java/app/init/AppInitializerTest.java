package app.init;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import io.reactivex.Single;

import org.junit.Test;

public class AppInitializerTest {
    @Test
    public void busIsTheIoSchedulerAndRunsWorkOffTheCaller() {
        assertSame(StorageHolder.instance, AppInitializer.bus);
        Thread worker = Single.fromCallable(Thread::currentThread).subscribeOn(AppInitializer.bus).blockingGet();
        assertNotSame(Thread.currentThread(), worker);
    }
}
