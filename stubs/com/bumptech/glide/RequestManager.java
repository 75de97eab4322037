/* Stand-in for Glide's RequestManager: t is its glide and u its context, as the app's item
 * binding reads them. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    public final Glide t;
    public final Context u;

    public RequestManager(Glide glide, Context context) {
        this.t = glide;
        this.u = context;
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(t, this, Drawable.class, u).w(model);
    }
}
