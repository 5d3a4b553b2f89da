/*
 * One page of rooms from the reply, with the page info whose last value travels alongside the
 * list.
 */
package com.welvorix.buding.model;

import java.util.List;

public class RoomListModel {
    private List<RoomModel> list;
    private PageinfoBean pageinfo;

    public List<RoomModel> getList() {
        return list;
    }

    public PageinfoBean getPageinfo() {
        return pageinfo;
    }

    public static class PageinfoBean {
        private int last;

        public int getLast() {
            return last;
        }
    }
}
