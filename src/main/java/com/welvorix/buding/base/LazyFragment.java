/*
 * Delays initData until the fragment first resumes while not hidden, and runs it once per created
 * view.
 */
package com.welvorix.buding.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A BaseFragment whose initData runs when it is first shown. */
public abstract class LazyFragment extends BaseFragment {
    private boolean loaded;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Not calling super keeps BaseFragment from running initData here; a new view resets the
        // flag so the data loads again.
        loaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && !isHidden()) {
            loaded = true;
            initData();
        }
    }
}
