/*
 * Describes the request at path tmp/typeList and two Parcelable holders for its type list:
 * TypeEntity wraps a List of TypeData, and each TypeData carries an id, a title and a type.
 * TypeEntity hands its list to Parcel's typed-list calls, which in turn use TypeData.CREATOR and
 * TypeData.writeToParcel, so both classes must keep their read and write orders in step.
 */
package com.renbemex.circle.http.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class TypeListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "tmp/typeList";
    }

    public static class TypeEntity implements Parcelable {


        /**
         * Null until the Parcel constructor sets it; a null list written with writeTypedList comes
         * back as null from createTypedArrayList, not as an empty list.
         */
        private List<TypeData> list;
        public TypeEntity(Parcel in) {
            list = in.createTypedArrayList(TypeData.CREATOR);
        }
        public List<TypeData> getList() {
            return list;
        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeTypedList(list);
        }

        public static final Creator<TypeEntity> CREATOR = new Creator<TypeEntity>() {
            @Override
            public TypeEntity createFromParcel(Parcel in) {
                return new TypeEntity(in);
            }

            @Override
            public TypeEntity[] newArray(int size) {
                return new TypeEntity[size];
            }
        };
    }
    public static class TypeData implements Parcelable{
        private int id;
        private String title;
        private int type;

        public TypeData() {
        }

        /**
         * Reads fields in the exact order writeToParcel writes them: int id, String title, int
         * type. For example, id 3, title null and type 1 round-trip unchanged, because writeString
         * and readString carry null.
         */
        public TypeData(Parcel in) {
            id = in.readInt();
            title = in.readString();
            type = in.readInt();
        }

        public static final Creator<TypeData> CREATOR = new Creator<TypeData>() {
            @Override
            public TypeData createFromParcel(Parcel in) {
                return new TypeData(in);
            }

            @Override
            public TypeData[] newArray(int size) {
                return new TypeData[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        public int getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeInt(type);
        }
    }
}
