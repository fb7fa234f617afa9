/*
 * Requests a page from tmp/userAvatarList; page and page_size stay 0 unless set through the
 * chained setters. The reply's list holds UserAvatarData items, each an id, an avatar string and a
 * selected flag that setSelected can change locally. Items are Parcelable so they can travel
 * between Android components with their selection intact.
 */
package com.renbemex.circle.http.api.user;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class UserAvatarApi implements IRequestApi {
    private int page;
    private int page_size;

    public UserAvatarApi setPage(int page) {
        this.page = page;
        return this;
    }

    public UserAvatarApi setPageSize(int page_size) {
        this.page_size = page_size;
        return this;
    }

    @Override
    public String getApi() {
        return "tmp/userAvatarList";
    }

    public static class UserAvatarEntity {
        private List<UserAvatarData> list;

        public List<UserAvatarData> getList() {
            return list;
        }
    }

    public static class UserAvatarData implements Parcelable {
        private int id;
        private String avatar;
        private boolean selected;

        public UserAvatarData() {
        }

        /**
         * Reads id, avatar, then selected, in exactly the order writeToParcel writes them.
         * Changing one side without the other makes every later read take the wrong bytes.
         */
        public UserAvatarData(Parcel in) {
            id = in.readInt();
            avatar = in.readString();
            selected = in.readByte() != 0;
        }

        /**
         * Lets Android rebuild single items and arrays of them from a Parcel.
         */
        public static final Creator<UserAvatarData> CREATOR = new Creator<UserAvatarData>() {
            @Override
            public UserAvatarData createFromParcel(Parcel in) {
                return new UserAvatarData(in);
            }

            @Override
            public UserAvatarData[] newArray(int size) {
                return new UserAvatarData[size];
            }
        };

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * selected is written as one byte, 1 or 0, and any nonzero byte reads back as true.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(avatar);
            dest.writeByte((byte) (selected ? 1 : 0));
        }
    }
}
