/*
 * Binds each menu entry into an item_me_menu row, setting only its title text; the list itself and
 * any click handling come from BaseQuickAdapter and whoever builds the adapter.
 */
package com.welvorix.buding.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvorix.buding.R;
import com.welvorix.buding.model.MeMenuModel;

import java.util.List;

public class MeMenuListAdapter extends BaseQuickAdapter<MeMenuModel, BaseViewHolder> {
    public MeMenuListAdapter(List<MeMenuModel> data) {
        super(R.layout.item_me_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeMenuModel item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
