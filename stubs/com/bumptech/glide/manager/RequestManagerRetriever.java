/* Stand-in for Glide's RequestManagerRetriever; b(Context) is its get(Context). */
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    private final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    /**
     * Makes a new manager each call; Glide reuses one per context.
     */
    public RequestManager b(Context context) {
        return new RequestManager(glide, context);
    }
}
