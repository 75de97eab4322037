/* Stand-in for Glide (com.bumptech.glide.Glide): hands out request managers that load an image
 * uri into an ImageView. b(Context) is its get(Context) and y its requestManagerRetriever, under
 * the obfuscated names the app's item binding reads. */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    private static Glide glide;

    public final RequestManagerRetriever y = new RequestManagerRetriever(this);

    public static synchronized Glide b(Context context) {
        if (glide == null) glide = new Glide();
        return glide;
    }

    public static RequestManager with(Context context) {
        return b(context).y.b(context);
    }
}
