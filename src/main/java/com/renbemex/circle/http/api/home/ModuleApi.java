/*
 * Describes the "common/plateList" request and the parcelable records it returns, where
 * ModuleEntity wraps a list of ModuleData. ModuleData also serves as a multi-type list item:
 * getItemType returns moduleType, which the caller sets with setModuleType rather than reading it
 * from the parcel. The empty constructor and the setters let callers build entries by hand.
 */
package com.renbemex.circle.http.api.home;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public class ModuleApi implements IRequestApi {

    @Override
    public String getApi() {
        return "common/plateList";
    }

    public static class ModuleData implements Parcelable, MultiItemEntity {

        private int id;
        private int type;
        private String cover;
        private String title;
        private String sub_title;
        private int is_hot;
        /**
         * Chooses the adapter view type. It is not written to the parcel, so a copy rebuilt
         * through CREATOR reports 0 until setModuleType is called again.
         */
        private int moduleType;

        public ModuleData() {

        }

        /**
         * Read order must mirror writeToParcel exactly: id, type, cover, title, sub_title, is_hot.
         * A mismatch shifts every later value.
         */
        public ModuleData(Parcel in) {
            id = in.readInt();
            type = in.readInt();
            cover = in.readString();
            title = in.readString();
            sub_title = in.readString();
            is_hot = in.readInt();
        }

        public static final Creator<ModuleData> CREATOR = new Creator<ModuleData>() {
            @Override
            public ModuleData createFromParcel(Parcel in) {
                return new ModuleData(in);
            }

            @Override
            public ModuleData[] newArray(int size) {
                return new ModuleData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(cover);
            dest.writeString(title);
            dest.writeString(sub_title);
            dest.writeInt(is_hot);
        }

        /**
         * Returns moduleType, not type; the two are separate, and setType leaves the item type
         * unchanged.
         */
        @Override
        public int getItemType() {
            return moduleType;
        }

        public String getCover() {
            return cover;
        }

        public String getSubTitle() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns the raw int is_hot; no mapping to a boolean happens here.
         */
        public int getIsHot() {
            return is_hot;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        public void setSubTitle(String subTitle) {
            sub_title = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class ModuleEntity implements Parcelable {

        private List<ModuleData> list;

        /**
         * Each element goes through the ModuleData Parcel constructor, so every rebuilt item comes
         * back with moduleType 0.
         */
        public ModuleEntity(Parcel in) {
            list = in.createTypedArrayList(ModuleData.CREATOR);
        }

        public List<ModuleData> getList() {
            return list;
        }

        public static final Creator<ModuleEntity> CREATOR = new Creator<ModuleEntity>() {
            @Override
            public ModuleEntity createFromParcel(Parcel in) {
                return new ModuleEntity(in);
            }

            @Override
            public ModuleEntity[] newArray(int size) {
                return new ModuleEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeTypedList(list);
        }
    }

}
