/* Stand-in for Glide's DiskCacheStrategy (obfuscated u2.p_2 in the app's code); a is the one
 * strategy the app names. The stand-in Glide keeps no cache. */
package u2;

public class p_2 {
    public static final p_2 a = new p_2();
}
