/*
 * Inflates a layout with the list as parent for its layout params but unattached, so the caller
 * decides where it goes.
 */
package com.welvorix.buding.utils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewUtil {
    public static View getEmptyView(RecyclerView recyclerView, int layoutId) {
        return LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, recyclerView, false);
    }
}
