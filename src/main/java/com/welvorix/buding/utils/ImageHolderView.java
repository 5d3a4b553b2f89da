/*
 * A banner page holder: createView builds one rounded, center-cropped image view and updateUI
 * loads the entry's image into it with Glide.
 */
package com.welvorix.buding.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvorix.buding.model.BannerListModel;

public class ImageHolderView implements Holder<BannerListModel> {
    private final int radius;
    /**
     * Holds the view made by the last createView, so each holder serves one page and updateUI must
     * follow createView.
     */
    private RoundedImageView imageView;

    public ImageHolderView(int radius) {
        this.radius = radius;
    }

    @Override
    public View createView(Context context) {
        imageView = new RoundedImageView(context);
        imageView.setCornerRadius(radius);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, BannerListModel data) {
        Glide.with(context).load(data.getImage()).into(imageView);
    }
}
