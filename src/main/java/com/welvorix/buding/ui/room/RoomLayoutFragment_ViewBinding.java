/*
 * Sets the fragment's five view fields from an inflated root with ButterKnife's required lookups,
 * and sets them back to null in unbind. The bound fields are usable only between the constructor
 * and unbind, and unbind works once.
 */
package com.welvorix.buding.ui.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welvorix.buding.R;

public class RoomLayoutFragment_ViewBinding implements Unbinder {
    private RoomLayoutFragment target;

    public RoomLayoutFragment_ViewBinding(RoomLayoutFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text is used only in that error message.
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", ConvenientBanner.class);
        target.icon033 = Utils.findRequiredViewAsType(source, R.id.icon033, "field 'icon033'", ImageView.class);
        target.icon034 = Utils.findRequiredViewAsType(source, R.id.icon034, "field 'icon034'", ImageView.class);
        target.icon048 = Utils.findRequiredViewAsType(source, R.id.icon048, "field 'icon048'", ImageView.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RoomLayoutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw IllegalStateException at the check
        // above.
        this.target = null;

        target.bannerLayout = null;
        target.icon033 = null;
        target.icon034 = null;
        target.icon048 = null;
        target.llMore = null;
    }
}
