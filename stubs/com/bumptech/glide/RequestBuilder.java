/* Stand-in for Glide's RequestBuilder: into(ImageView) sets the image read from the loaded uri
 * (or none when it cannot be read). The caching, sizing and the two unnamed options e() and p() that the app's
 * item binding asks for change nothing here. w(Object) is its load(Object), h(int, int) its
 * override(width, height). */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import u2.p_2;

public class RequestBuilder {
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> resourceClass, Context context) {
    }

    public RequestBuilder w(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder diskCacheStrategy(p_2 strategy) {
        return this;
    }

    public RequestBuilder h(int width, int height) {
        return this;
    }

    public RequestBuilder e() {
        return this;
    }

    public RequestBuilder p() {
        return this;
    }

    /**
     * Only a Uri loads, synchronously; Glide takes other models and loads off thread.
     */
    public void into(ImageView view) {
        Drawable drawable = null;
        if (model instanceof Uri) {
            try (InputStream in = view.getContext().getContentResolver().openInputStream((Uri) model)) {
                drawable = Drawable.createFromStream(in, null);
            } catch (IOException | RuntimeException e) {
                // A uri that cannot be read shows no image.
            }
        }
        view.setImageDrawable(drawable);
    }
}
