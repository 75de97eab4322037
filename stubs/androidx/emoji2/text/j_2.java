/* Stands in for androidx.emoji2.text.EmojiCompat.InitCallback (an Android archive) under its
 * obfuscated name: a is onInitialized, which does nothing unless overridden. */
package androidx.emoji2.text;

public abstract class j_2 {
    public void a() {
    }
}
