/*
 * One Glide helper, bound to the image view so the load follows its host's lifecycle.
 */
package com.welvorix.buding.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {
    /** Loads an avatar, cut round. */
    public static void displayHead(ImageView imageView, String url) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
