/*
 * Describes a paged "tmp/list" request, configured by chained setters for keyword, page, page
 * size, special id and type id, and the records it returns. TempEntity holds the list of TempData.
 * Each TempData is a parcelable multi-type list item whose item type, selection and play flags are
 * set by the caller, and which can also carry a TTNativeExpressAd. Only the server-side fields
 * plus itemType pass through a parcel; selected, play and the ad object stay with the original
 * instance.
 */
package com.renbemex.circle.http.api.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public class TempApi implements IRequestApi {

    private String keyword;
    private int page;
    private int page_size;
    private int special_id;
    private int type_id;

    @Override
    public String getApi() {
        return "tmp/list";
    }

    public TempApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public TempApi setPage(int page) {
        this.page = page;
        return this;
    }

    public TempApi setPageSize(int page_size) {
        this.page_size = page_size;
        return this;
    }

    public TempApi setSpecialId(int special_id) {
        this.special_id = special_id;
        return this;
    }

    public TempApi setTypeId(int type_id) {
        this.type_id = type_id;
        return this;
    }

    /**
     * Has no setters, so the list is only filled by writing the field directly, and getList hands
     * back that same list object.
     */
    public static class TempEntity {

        private List<TempData> list;

        public List<TempData> getList() {
            return list;
        }
    }

    public static class TempData implements Parcelable, MultiItemEntity {

        private int id;
        private String title;
        private String cover;
        private String file;
        private int type;
        private int is_collect;
        private int material_id;
        private int tmp_id;
        private boolean selected;
        private int itemType;
        private boolean play; // 表示是否在播放
        /**
         * Public and never parceled, so an item rebuilt from a Parcel always has a null ad.
         */
        public TTNativeExpressAd ttNativeExpressAd;

        public TempData() {

        }

        /**
         * Reads id, title, cover, file, type, is_collect, material_id, tmp_id and itemType in the
         * order writeToParcel writes them, so both sides must change together.
         */
        public TempData(Parcel in) {
            id = in.readInt();
            title = in.readString();
            cover = in.readString();
            file = in.readString();
            type = in.readInt();
            is_collect = in.readInt();
            material_id = in.readInt();
            tmp_id = in.readInt();
            itemType = in.readInt();
        }

        public static final Creator<TempData> CREATOR = new Creator<TempData>() {
            @Override
            public TempData createFromParcel(Parcel in) {
                return new TempData(in);
            }

            @Override
            public TempData[] newArray(int size) {
                return new TempData[size];
            }
        };

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getCover() {
            return cover;
        }

        public String getFile() {
            return file;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A non-zero tmp_id overwrites the stored id, and the change lasts. For example, id 12
         * with tmp_id 40 returns 40, and a later writeToParcel writes 40 as the id. With tmp_id 0
         * the stored id is returned unchanged; a value from setId is replaced on the next call
         * whenever tmp_id is non-zero.
         */
        public int getId() {
            if (tmp_id != 0) {
                id = tmp_id;
            }
            return id;
        }

        /**
         * A non-zero tmp_id forces is_collect to 1 and keeps it there; for example, tmp_id 40 with
         * is_collect 0 returns 1. With tmp_id 0, the value from the server or from setIsCollect is
         * returned.
         */
        public int getIsCollect() {
            if (tmp_id != 0) {
                is_collect = 1;
            }
            return is_collect;
        }

        public int getMaterialId() {
            return material_id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public boolean isPlay() {
            return play;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCollect(int isCollect) {
            is_collect = isCollect;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Writes id and is_collect as currently stored, so a rewrite from getId or getIsCollect
         * reaches the parcel only if that getter ran first. tmp_id is written too, so the rebuilt
         * copy repeats the same rewrite on its next getter call.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(cover);
            dest.writeString(file);
            dest.writeInt(type);
            dest.writeInt(is_collect);
            dest.writeInt(material_id);
            dest.writeInt(tmp_id);
            dest.writeInt(itemType);
        }
    }
}
