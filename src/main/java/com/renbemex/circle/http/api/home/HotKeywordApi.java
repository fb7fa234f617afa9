/*
 * Describes the "tmp/hotKeyword" request and the parcelable shape of its result, where
 * HotKeyEntity holds a list of HotKeyData, each an id and a keyword. HotKeyEntity writes its list
 * with writeTypedList and rebuilds it with createTypedArrayList using HotKeyData.CREATOR. The two
 * classes must therefore agree on one field order: int, then string.
 */
package com.renbemex.circle.http.api.home;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class HotKeywordApi implements IRequestApi {

    @Override
    public String getApi() {
        return "tmp/hotKeyword";
    }

    /**
     * Has only a Parcel constructor and no setters, so instances come either from unparceling or
     * from something that sets the fields directly.
     */
    public static class HotKeyData implements Parcelable {

        private int id;
        private String keyword;

        /**
         * Reads in the same order that writeToParcel writes, id then keyword; changing one side
         * without the other mis-reads the stream.
         */
        public HotKeyData(Parcel in) {
            id = in.readInt();
            keyword = in.readString();
        }

        public int getId() {
            return id;
        }

        public String getKeyword() {
            return keyword;
        }

        public static final Creator<HotKeyData> CREATOR = new Creator<HotKeyData>() {
            @Override
            public HotKeyData createFromParcel(Parcel in) {
                return new HotKeyData(in);
            }

            @Override
            public HotKeyData[] newArray(int size) {
                return new HotKeyData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(keyword);
        }
    }

    public static class HotKeyEntity implements Parcelable {

        private List<HotKeyData> list;

        /**
         * A parcel written from a null list comes back as a null list, because writeTypedList
         * records null and createTypedArrayList returns null for it.
         */
        public HotKeyEntity(Parcel in) {
            list = in.createTypedArrayList(HotKeyData.CREATOR);
        }

        public List<HotKeyData> getList() {
            return list;
        }

        public static final Creator<HotKeyEntity> CREATOR = new Creator<HotKeyEntity>() {
            @Override
            public HotKeyEntity createFromParcel(Parcel in) {
                return new HotKeyEntity(in);
            }

            @Override
            public HotKeyEntity[] newArray(int size) {
                return new HotKeyEntity[size];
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
