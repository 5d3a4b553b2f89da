/*
 * One room from the reply, with getters only.
 */
package com.welvorix.buding.model;

import java.util.List;

public class RoomModel {
    private int room_id;
    private String room_name;
    private int sex;
    private int heat;
    private String cover_url;
    private String avatar;
    /**
     * In RoomTest a row always shows one avatar plus one per entry here, capped at three: 0, 1, 2
     * and 4 entries show 1, 2, 3 and 4.
     */
    private List<WheatBean> wheat_list;

    public int getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public int getSex() {
        return sex;
    }

    public int getHeat() {
        return heat;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<WheatBean> getWheat_list() {
        return wheat_list;
    }

    public static class WheatBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
