/*
 * User profile data that can travel in a Parcel, such as an Intent extra; the constructor and
 * writeToParcel move the eight fields in one fixed order.
 */
package com.welvorix.buding.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoModel implements Parcelable {
    private int user_id;
    private String avatar;
    private String nickname;
    private String sound;
    private int sex;
    private int lh;
    private int follow_count;
    private int fan_count;

    /**
     * Reads must follow writeToParcel's order exactly: a Parcel has no field names, so adding a
     * field or swapping two of the same type silently shifts values; moving sex after lh on one
     * side only would swap them.
     */
    protected UserInfoModel(Parcel in) {
        user_id = in.readInt();
        avatar = in.readString();
        nickname = in.readString();
        sound = in.readString();
        sex = in.readInt();
        lh = in.readInt();
        follow_count = in.readInt();
        fan_count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(user_id);
        dest.writeString(avatar);
        dest.writeString(nickname);
        dest.writeString(sound);
        dest.writeInt(sex);
        dest.writeInt(lh);
        dest.writeInt(follow_count);
        dest.writeInt(fan_count);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances, so it must stay public
     * static final.
     */
    public static final Creator<UserInfoModel> CREATOR = new Creator<UserInfoModel>() {
        @Override
        public UserInfoModel createFromParcel(Parcel in) {
            return new UserInfoModel(in);
        }

        @Override
        public UserInfoModel[] newArray(int size) {
            return new UserInfoModel[size];
        }
    };

    public int getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSound() {
        return sound;
    }

    public int getSex() {
        return sex;
    }

    public int getLh() {
        return lh;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public int getFan_count() {
        return fan_count;
    }
}
