package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Stand-in for ConvenientBanner's page holder (not served). */
public interface Holder<T> {
    View createView(Context context);

    void updateUI(Context context, int position, T data);
}
