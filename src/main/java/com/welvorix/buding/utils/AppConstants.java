/*
 * The two fixed four-entry menus of the me page; MeTest clicks rows by index, so reordering
 * changes which page each row opens.
 */
package com.welvorix.buding.utils;

import com.welvorix.buding.model.MeMenuModel;

import java.util.Arrays;
import java.util.List;

public class AppConstants {
    public static final List<MeMenuModel> ME_MENU_LIST1 = Arrays.asList(new MeMenuModel("个性商城"),
            new MeMenuModel("会员中心"), new MeMenuModel("礼物明细"), new MeMenuModel("红包记录"));
    public static final List<MeMenuModel> ME_MENU_LIST2 = Arrays.asList(new MeMenuModel("家族广场"),
            new MeMenuModel("收藏房间"), new MeMenuModel("声音鉴定"), new MeMenuModel("系统设置"));
}
