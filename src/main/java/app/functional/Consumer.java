/*
 * Single-method callback that receives one untyped Object value.
 */
package app.functional;

public interface Consumer {
    void accept(Object value);
}
