/* Stands in for the measurement SDK's reader tasks, merged under this obfuscated name: each hands
 * the client's value of its kind (see i1_2.values) to the result receiver. */
package com.google.android.gms.internal.measurement;

public final class p1_2 implements Runnable {
    private final i1_2 client;
    private final u0_2 result;
    private final int kind;

    public p1_2(i1_2 client, u0_2 result, int kind) {
        this.client = client;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        result.set(client.values.get(kind));
    }
}
