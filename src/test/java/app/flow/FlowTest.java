/*
 * Checks the suspend paths of flow helpers built on a hand-made continuation protocol: a call
 * either returns its value or returns COROUTINE_SUSPENDED and later hands the result to
 * resumeWith. LateFlow and SlowCollector suspend on purpose and keep the continuation, so the test
 * can resume them by hand and see that awaitFirst, awaitFirstOrDefault, MappingCollector and
 * ZippingCollector pass the result on to the original caller exactly once.
 */
package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.coroutine.context.CoroutineContext;
import app.coroutine.context.EmptyCoroutineContext;

import coroutines.Resumable;

import flowops.FlowOperators;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.junit.Test;

public class FlowTest {
    /**
     * The marker a suspending call returns in place of its result.
     */
    private static final Object SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    /** The caller of a suspending call: keeps what it is resumed with. */
    static final class Caller implements Resumable {
        final List<Object> results = new ArrayList<>();

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }
    }

    /** A flow that suspends before it hands its collector anything; run() then goes on. */
    static final class LateFlow implements FlowEmitter {
        final Object value;
        FlowCollector collector;
        Resumable waiting;

        LateFlow(Object value) {
            this.value = value;
        }

        @Override
        public Object emit(FlowCollector collector, Resumable continuation) {
            this.collector = collector;
            this.waiting = continuation;
            return SUSPENDED;
        }

        void run() {
            try {
                // A null value stands for an empty flow: nothing is collected and the caller is
                // resumed with Unit; a failure from the collector is passed on as a failure result
                // instead of being thrown.
                if (value != null) collector.collect(value, waiting);
                waiting.resumeWith(Unit.INSTANCE);
            } catch (Throwable e) {
                waiting.resumeWith(ResultKt.createFailure(e));
            }
        }
    }

    /** A collector that keeps each value and suspends until resumed. */
    static final class SlowCollector implements FlowCollector {
        final List<Object> values = new ArrayList<>();
        Resumable waiting;

        @Override
        public Object collect(Object value, Resumable continuation) {
            values.add(value);
            waiting = continuation;
            return SUSPENDED;
        }
    }

    @Test
    public void firstResumesItsCallerAfterTheFlowSuspends() {
        // CollectingFlow hands its value over at once, so awaitFirst returns it directly and the
        // caller is never resumed.
        assertEquals("now", FlowOperators.awaitFirst(new CollectingFlow("now"), new Caller()));

        Caller caller = new Caller();
        LateFlow flow = new LateFlow("late");
        // The flow suspends first, so awaitFirst suspends too; the value reaches the caller only
        // when run() collects it.
        assertSame(SUSPENDED, FlowOperators.awaitFirst(flow, caller));
        flow.run();
        assertEquals(List.of("late"), caller.results);

        Caller orNull = new Caller();
        LateFlow empty = new LateFlow(null);
        // Here the caller comes before the flow; with nothing emitted the caller is resumed once
        // with the default, null.
        assertSame(SUSPENDED, FlowOperators.awaitFirstOrDefault(orNull, empty, null));
        empty.run();
        assertEquals(1, orNull.results.size());
        assertNull(orNull.results.get(0));
    }

    @Test
    public void collectorFramesResumeTheirCallers() {
        SlowCollector downstream = new SlowCollector();
        Caller caller = new Caller();
        MappingCollector mapper = new MappingCollector(downstream, value -> value + "!");
        // The mapper adds "!" and forwards to the suspending downstream, so emit suspends;
        // resuming downstream must then resume the emit's caller with Unit.
        assertSame(SUSPENDED, new CollectingFlow("a").emit(mapper, caller));
        assertEquals(List.of("a!"), downstream.values);
        downstream.waiting.resumeWith(Unit.INSTANCE);
        assertEquals(List.of(Unit.INSTANCE), caller.results);

        Caller zipCaller = new Caller();
        // Each value is paired with the iterator's next item, 1, giving "b1"; downstream still
        // holds its earlier "a!".
        ZippingCollector zipper = new ZippingCollector(downstream, List.of(1).iterator(), (a, b) -> a + "" + b);
        assertSame(SUSPENDED, zipper.collect("b", zipCaller));
        downstream.waiting.resumeWith(Unit.INSTANCE);
        assertEquals(List.of("a!", "b1"), downstream.values);
        assertEquals(List.of(Unit.INSTANCE), zipCaller.results);
    }
}
