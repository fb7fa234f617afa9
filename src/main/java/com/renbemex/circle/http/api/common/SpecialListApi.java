/*
 * Paged request to "tmp/specialList" with page and page_size. The response maps to SpecialEntity,
 * which holds a list of SpecialData. SpecialData is Parcelable, so an item can be passed to
 * another component and rebuilt through CREATOR. That path needs writeToParcel and the Parcel
 * constructor to keep the same field order.
 */
package com.renbemex.circle.http.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class SpecialListApi implements IRequestApi {

    private int page;
    private int page_size;

    @Override
    public String getApi() {
        return "tmp/specialList";
    }

    public SpecialListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SpecialListApi setPageSize(int page_size) {
        this.page_size = page_size;
        return this;
    }

    public static class SpecialEntity {

        /**
         * Stays null if the response has no "list" key.
         */
        private List<SpecialData> list;

        public List<SpecialData> getList() {
            return list;
        }
    }

    /**
     * Combines Gson-filled fields with setters, so the same class serves parsed data and
     * hand-built items.
     */
    public static class SpecialData implements Parcelable {

        private String cover;
        private int id;
        private String title;
        private int type;

        /**
         * The no-arg constructor is used by hand-built items and by Gson when it creates
         * instances.
         */
        public SpecialData() {
        }

        /**
         * Reads id, title, cover and type in that order, mirroring writeToParcel. A mismatch would
         * put the title string into cover and vice versa without any error.
         */
        public SpecialData(Parcel source) {
            this.id = source.readInt();
            this.title = source.readString();
            this.cover = source.readString();
            this.type = source.readInt();
        }

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is what the Parcel constructor above relies on. Adding a field
            // means appending it in both places at the same position.
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.cover);
            dest.writeInt(this.type);
        }

        /**
         * Rebuilds a SpecialData through the Parcel constructor, and newArray gives Android a
         * typed array of the requested size.
         */
        public static final Parcelable.Creator<SpecialData> CREATOR
                = new Parcelable.Creator<SpecialData>() {
            @Override
            public SpecialData createFromParcel(Parcel in) {
                return new SpecialData(in);
            }

            @Override
            public SpecialData[] newArray(int size) {
                return new SpecialData[size];
            }
        };
    }
}
