/*
 * Shows an image url in an ImageView through the shared loader, setting it up with the default
 * configuration on the first call.
 */
package com.ralvirix.interactivo;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loads images through Universal Image Loader, configuring it on first use.
 */
public class ImageHelper {

    public static void getImage(Context context, String url, ImageView imageView, DisplayImageOptions options) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            // The application context keeps the loader singleton from holding an activity.
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        imageLoader.displayImage(url, imageView, options);
    }
}
