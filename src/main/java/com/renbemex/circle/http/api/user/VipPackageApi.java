/*
 * Requests order/meal for one package, chosen by meal_id, and models the reply. The reply is a
 * VipPackageEntity with title, image and description strings plus the JSON array under item, which
 * becomes a list of VipItemData. Each VipItemData holds one option's prices, subscription and
 * agreement fields and a local selection flag. Both classes are Parcelable, so a whole package,
 * list included, can pass between Android components, and items can be cloned before local edits.
 */
package com.renbemex.circle.http.api.user;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class VipPackageApi implements IRequestApi {
    /**
     * Defaults to 1, so a request built without setMealId asks for meal 1 rather than 0.
     */
    private int meal_id =1;

    public VipPackageApi setMealId(int meal_id) {
        this.meal_id = meal_id;
        return this;
    }

    @Override
    public String getApi() {
        return "order/meal";
    }

    public static class VipPackageEntity implements Parcelable {
        private int id;
        private String describe;
        private String img;
        private String sub_describe;
        private String title;


        /**
         * Gson fills this field from the JSON key item; without the annotation it would look for
         * vipItemDataList and never fill the list.
         */
        @SerializedName("item")
        private List<VipItemData> vipItemDataList;

        /**
         * Reads title, id, img, describe, sub_describe, then the item list through
         * VipItemData.CREATOR, matching writeToParcel. A read moved or dropped on one side shifts
         * every later value.
         */
        public VipPackageEntity(Parcel in) {
            title = in.readString();
            id = in.readInt();
            img = in.readString();
            describe = in.readString();
            sub_describe = in.readString();
            vipItemDataList = in.createTypedArrayList(VipItemData.CREATOR);
        }

        public static final Creator<VipPackageEntity> CREATOR = new Creator<VipPackageEntity>() {
            @Override
            public VipPackageEntity createFromParcel(Parcel in) {
                return new VipPackageEntity(in);
            }

            @Override
            public VipPackageEntity[] newArray(int size) {
                return new VipPackageEntity[size];
            }
        };

        public String getDescribe() {
            return describe;
        }


        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getSubDescribe() {
            return sub_describe;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public List<VipItemData> getVipItemDataList() {
            return vipItemDataList;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(id);
            dest.writeString(img);
            dest.writeString(describe);
            dest.writeString(sub_describe);
            // writeTypedList stores the size and then each item's own writeToParcel output; a null
            // list is recorded so createTypedArrayList gives null back.
            dest.writeTypedList(vipItemDataList);
        }
    }

    /**
     * One option in a package. Its sixteen fields cross a Parcel in a fixed order, and only some
     * of them have setters.
     */
    public static class VipItemData implements  Cloneable , Parcelable {
        private String agreement_content;
        private List<String> agreement_step_arr;

        private float price;
        private int id;
        private String title;
        private String sub_title;
        private float org_price;
        private String describe;
        private int vip_time;
        private int type;
        private int is_hot;
        private int is_subscribe;
        private float subscribe_price;
        private int pay_type;
        private int subscribe_trial;

        private boolean isSelected;
        /**
         * Reads all sixteen values in writeToParcel's order: ints, strings and floats as listed
         * there, then agreement_step_arr as a string list and isSelected as a byte. Reading a
         * float where an int was written, or skipping one, corrupts every value after it.
         */
        public VipItemData(Parcel in) {
            id = in.readInt();
            type = in.readInt();
            title = in.readString();
            sub_title = in.readString();
            describe = in.readString();
            price = in.readFloat();
            org_price = in.readFloat();
            vip_time = in.readInt();
            is_hot = in.readInt();
            is_subscribe = in.readInt();
            subscribe_price = in.readFloat();
            pay_type = in.readInt();
            subscribe_trial = in.readInt();
            agreement_content = in.readString();
            agreement_step_arr = in.createStringArrayList();
            isSelected = in.readByte() != 0;
        }

        public static final Creator<VipItemData> CREATOR = new Creator<VipItemData>() {
            @Override
            public VipItemData createFromParcel(Parcel in) {
                return new VipItemData(in);
            }

            @Override
            public VipItemData[] newArray(int size) {
                return new VipItemData[size];
            }
        };

        /**
         * Object.clone copies each field as it stands. The copy gets its own prices, title and
         * isSelected but shares the same agreement_step_arr list object. The catch cannot run,
         * since the class implements Cloneable.
         */
        @Override
        public VipItemData clone() {
            try {
                return (VipItemData) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError();
            }
        }

        public String getAgreementContent() {
            return agreement_content;
        }

        public List<String> getAgreementStepArr() {
            return agreement_step_arr;
        }

        public String getDescribe() {
            return describe;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getId() {
            return id;
        }

        /**
         * is_hot and is_subscribe come back as raw int codes, not booleans, so callers compare
         * them themselves.
         */
        public int getIsHot() {
            return is_hot;
        }

        public int getIsSubscribe() {
            return is_subscribe;
        }

        public float getOrgPrice() {
            return org_price;
        }

        public int getPayType() {
            return pay_type;
        }

        public float getPrice() {
            return price;
        }

        public String getSubTitle() {
            return sub_title;
        }

        public float getSubscribePrice() {
            return subscribe_price;
        }

        public int getSubscribeTrial() {
            return subscribe_trial;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getVipTime() {
            return vip_time;
        }

        public boolean isSelected() {
            return  this.isSelected;
        }

        /**
         * Setters exist only for id, is_hot, org_price, price, selection, sub_title, title, type
         * and vip_time. describe, pay_type and the subscription and agreement fields are read-only
         * here.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setIsHot(int is_hot) {
            this.is_hot = is_hot;
        }

        public void setOrgPrice(float org_price) {
            this.org_price = org_price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSubTitle(String sub_title) {
            this.sub_title = sub_title;
        }

        /**
         * Sets the order that the Parcel constructor mirrors, so a new field must go at the same
         * place in both. isSelected is stored as byte 1 or 0.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(title);
            dest.writeString(sub_title);
            dest.writeString(describe);
            dest.writeFloat(price);
            dest.writeFloat(org_price);
            dest.writeInt(vip_time);
            dest.writeInt(is_hot);
            dest.writeInt(is_subscribe);
            dest.writeFloat(subscribe_price);
            dest.writeInt(pay_type);
            dest.writeInt(subscribe_trial);
            dest.writeString(agreement_content);
            dest.writeStringList(agreement_step_arr);
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVipTime(int vip_time) {
            this.vip_time = vip_time;
        }
    }

}
