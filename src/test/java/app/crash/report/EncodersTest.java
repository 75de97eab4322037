/*
 * Checks that four crash report encoders write their fields to the encoder context under the
 * expected names and in the expected order, by recording every call made on a proxy context.
 */
package app.crash.report;

import static org.junit.Assert.assertEquals;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EncodersTest {
    /** Writes each encoded field as "name=value" into the list. */
    private static ObjectEncoderContext context(List<String> written) {
        // The proxy treats each call as (descriptor, value) and returns itself, so chained calls
        // on the context keep working.
        return (ObjectEncoderContext) Proxy.newProxyInstance(EncodersTest.class.getClassLoader(),
                new Class[] {ObjectEncoderContext.class}, (proxy, method, args) -> {
                    written.add(((FieldDescriptor) args[0]).getName() + "=" + args[1]);
                    return proxy;
                });
    }

    @Test
    public void encodersWriteTheirFieldsInOrder() throws Exception {
        List<String> written = new ArrayList<>();
        ObjectEncoderContext context = context(written);
        OperatingSystemEncoder.INSTANCE.encode(new OperatingSystem(3, "14", "b1", true), context);
        RolloutVariantEncoder.INSTANCE.encode(new RolloutVariant("r", "v"), context);
        RolloutsStateEncoder.INSTANCE.encode(new RolloutsState(List.of("x")), context);
        UserEncoder.INSTANCE.encode(new User("u"), context);
        // The expected list is the fields of all four objects in the order they were encoded, with
        // the rollouts list printed through its toString.
        assertEquals(List.of("platform=3", "version=14", "buildVersion=b1", "jailbroken=true", "rolloutId=r",
                "variantId=v", "assignments=[x]", "identifier=u"), written);
    }
}
