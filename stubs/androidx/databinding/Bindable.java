/* Stand-in for androidx.databinding.Bindable, a marker for bindable getters. */
package androidx.databinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
    String[] value() default {};
}
