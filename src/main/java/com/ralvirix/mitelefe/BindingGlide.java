package com.ralvirix.mitelefe;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Image loading for the binding classes, on Glide. A null url leaves the view empty.
 */
public class BindingGlide {

    /** Scaled as the view's scaleType says. */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /** Round avatars (CircleImageView) cannot draw Glide's cross-fade, so it is left out. */
    public static void loadAvatar(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).dontAnimate().into(view);
    }

    /** YouTube previews are 4:3 with black bands; cropping to the view hides them. */
    public static void loadYoutubePreview(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).centerCrop().into(view);
    }

    /** For slider images that change under the same url. */
    public static void loadImageNoCrossfadeNoCache(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).dontAnimate()
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }
}
