package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner's page click listener (the library is not served).
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
