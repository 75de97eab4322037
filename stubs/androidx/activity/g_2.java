/* Stands in for ComponentActivity's ActivityResultRegistry (an anonymous class in androidx.activity,
 * an Android archive) under its obfuscated name. */
package androidx.activity;

public class g_2 extends androidx.activity.result.f_2 {
}
