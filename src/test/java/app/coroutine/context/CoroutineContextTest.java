/*
 * Checks how context elements combine: adding the empty context gives back the element itself, a
 * two-element context finds and removes each element by its key, and fold visits both. A sub-key
 * built on Base.KEY finds only the elements its function accepts, so a Special is found by either
 * key while a plain Base is missed by the sub-key.
 */
package app.coroutine.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CoroutineContextTest {
    static final Key NAME = new Key() {
    };

    static class Name extends AbstractContextElement {
        Name() {
            super(NAME);
        }
    }

    static class Base extends AbstractContextElement {
        static final Key KEY = new Key() {
        };

        Base(Key key) {
            super(key);
        }
    }

    /** A sub-key of Base.KEY that finds only the Special elements stored under Base.KEY. */
    static final AbstractContextKey SPECIAL = new AbstractContextKey(Base.KEY,
            element -> element instanceof Special ? element : null) {
    };

    static class Special extends Base {
        Special() {
            super(Base.KEY);
        }
    }

    @Test
    public void elementsCombineAsACoroutineContext() {
        Name name = new Name();
        Base base = new Base(Base.KEY);
        assertSame(name, EmptyCoroutineContext.INSTANCE.plus(name));
        assertSame(name, name.plus(EmptyCoroutineContext.INSTANCE));

        CoroutineContext both = name.plus(base);
        assertSame(name, both.get(NAME));
        assertSame(base, both.get(Base.KEY));
        // Removing one key of a two-element context leaves the other element itself, not a wrapper
        // around it.
        assertSame(base, both.minusKey(NAME));
        assertSame(EmptyCoroutineContext.INSTANCE, both.minusKey(NAME).minusKey(Base.KEY));
        // fold starts at 0 and adds one per element, giving 2.
        assertEquals(2, both.fold(0, (count, element) -> (Integer) count + 1));
    }

    @Test
    public void subKeyFindsOnlyItsOwnElements() {
        Special special = new Special();
        assertSame(special, special.get(SPECIAL));
        assertSame(special, special.get(Base.KEY));
        // The sub-key matches the Special, so removing by it empties the context; for a plain Base
        // it matches nothing and the element is returned unchanged.
        assertSame(EmptyCoroutineContext.INSTANCE, special.minusKey(SPECIAL));
        Base base = new Base(Base.KEY);
        assertNull(base.get(SPECIAL));
        assertSame(base, base.minusKey(SPECIAL));
    }
}
