/*
 * Describes the request at path common/config and the Parcelable tree for app-wide settings.
 * CommonConfigData is the root and holds four nested objects, MealData, AiData, Common and
 * ApkData, which are written with writeParcelable and read back in the same order. Each nested
 * class mirrors its own field order between its Parcel constructor and writeToParcel. Each also
 * has a no-argument constructor that leaves ints at 0 and Strings at null.
 */
package com.renbemex.circle.http.api.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class CommonConfigApi implements IRequestApi {
    @Override
    public String getApi() {
        return "common/config";
    }



    public static class CommonConfigData implements Parcelable {
        /**
         * Initializers give each slot a non-null default object, but the only constructor of this
         * class replaces all four with whatever readParcelable returns.
         */
        private MealData meal = new MealData();
        private AiData ai = new AiData();
        private Common common = new Common();
        private ApkData apk = new ApkData();
        public CommonConfigData(Parcel in) {
            // A slot written as null reads back as null here and overrides the default above, so
            // callers cannot rely on the getters returning non-null after a Parcel round trip.
            meal = in.readParcelable(MealData.class.getClassLoader());
            ai = in.readParcelable(AiData.class.getClassLoader());
            common = in.readParcelable(Common.class.getClassLoader());
            apk = in.readParcelable(ApkData.class.getClassLoader());
        }

        public static final Parcelable.Creator<CommonConfigData> CREATOR = new Parcelable.Creator<CommonConfigData>() {

            @Override
            public CommonConfigData createFromParcel(Parcel in) {
                return new CommonConfigData(in);
            }

            @Override
            public CommonConfigData[] newArray(int size) {
                return new CommonConfigData[size];
            }
        };

        public AiData getAi() {
            return ai;
        }

        public ApkData getApk() {
            return apk;
        }

        public Common getCommon() {
            return common;
        }

        public MealData getMeal() {
            return meal;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order meal, ai, common, apk must match the constructor. Each value's class name
            // is written along with it, so a mismatch surfaces as ClassCastException on read.
            dest.writeParcelable(meal, flags);
            dest.writeParcelable(ai, flags);
            dest.writeParcelable(common, flags);
            dest.writeParcelable(apk, flags);

        }
    }

    /**
     * Three meal ids and is_subscribe_agreement kept as four ints, read and written in declaration
     * order.
     */
    public static class MealData implements Parcelable {
        private int vip_meal_id;
        private int vip_special_meal_id;
        private int vip_subscribe_meal_id;
        private int is_subscribe_agreement;

        public MealData() {

        }

        public MealData(Parcel in) {
            vip_meal_id = in.readInt();
            vip_special_meal_id = in.readInt();
            vip_subscribe_meal_id = in.readInt();
            is_subscribe_agreement = in.readInt();
        }

        public static final Creator<MealData> CREATOR = new Creator<MealData>() {
            @Override
            public MealData createFromParcel(Parcel in) {
                return new MealData(in);
            }

            @Override
            public MealData[] newArray(int size) {
                return new MealData[size];
            }
        };

        /**
         * Returns the raw int from the Parcel, or 0 for an instance built with the no-argument
         * constructor.
         */
        public int getIsSubscribeAgreement() {
            return is_subscribe_agreement;
        }

        public int getVipMealId() {
            return vip_meal_id;
        }

        public int getVipSpecialMealId() {
            return vip_special_meal_id;
        }

        public int getVipSubscribeMealId() {
            return vip_subscribe_meal_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(vip_meal_id);
            dest.writeInt(vip_special_meal_id);
            dest.writeInt(vip_subscribe_meal_id);
            dest.writeInt(is_subscribe_agreement);
        }
    }

    /**
     * A single int, ai_ad_max, is the whole parcel payload for this type.
     */
    public static class AiData implements Parcelable {
        private int ai_ad_max;




        /**
         * Leaves ai_ad_max at 0, the value of the default object that CommonConfigData's field
         * initializer creates.
         */
        public AiData() {

        }

        public AiData(Parcel in) {
            ai_ad_max = in.readInt();
        }


        public int getAiAdMax() {
            return ai_ad_max;
        }



        public static final Creator<AiData> CREATOR = new Creator<AiData>() {
            @Override
            public AiData createFromParcel(Parcel in) {
                return new AiData(in);
            }

            @Override
            public AiData[] newArray(int size) {
                return new AiData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ai_ad_max);
        }
    }

    /**
     * Shared settings: an oss_path String followed by two ints, verify_login and is_direct_pay.
     */
    public static class Common implements Parcelable {
        private String oss_path;
        private int verify_login;
        private int is_direct_pay;
        public Common() {

        }
        public Common(Parcel in) {
            // Reads the String first and then the two ints, the same order writeToParcel uses;
            // readString returns null where null was written.
            oss_path = in.readString();
            verify_login = in.readInt();
            is_direct_pay = in.readInt();
        }



        public static final Creator<Common> CREATOR = new Creator<Common>() {
            @Override
            public Common createFromParcel(Parcel in) {
                return new Common(in);
            }

            @Override
            public Common[] newArray(int size) {
                return new Common[size];
            }
        };

        public int getIsDirectPay() {
            return is_direct_pay;
        }

        public String getOssPath() {
            return oss_path;
        }

        public int getVerifyLogin() {
            return verify_login;
        }

        @Override
        public int describeContents() {
            return 0;
        }



        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(oss_path);
            dest.writeInt(verify_login);
            dest.writeInt(is_direct_pay);
        }
    }

    /**
     * Holds version, version_name, app_apk, describe and is_forced_update, parcelled in that
     * order.
     */
    public static class ApkData implements Parcelable {
        private int version;

        private String version_name;
        private String app_apk;
        private String describe;
        private int is_forced_update;

        public ApkData() {

        }

        /**
         * Reads an int, three Strings and then an int. Each read must match the type written at
         * that position, or every later field is misread.
         */
        public ApkData(Parcel in) {
            version = in.readInt();
            version_name = in.readString();
            app_apk = in.readString();
            describe = in.readString();
            is_forced_update = in.readInt();
        }

        public static final Creator<ApkData> CREATOR = new Creator<ApkData>() {
            @Override
            public ApkData createFromParcel(Parcel in) {
                return new ApkData(in);
            }

            @Override
            public ApkData[] newArray(int size) {
                return new ApkData[size];
            }
        };


        public String getAppApk() {
            return app_apk;
        }


        public String getDescribe() {
            return describe;
        }

        public int getIsForcedUpdate() {
            return is_forced_update;
        }

        /**
         * Kept as an int beside the String version_name; the two are stored independently, and
         * nothing here keeps them consistent.
         */
        public int getVersion() {
            return version;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        public String getVersionName() {
            return version_name;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(version);
            dest.writeString(version_name);
            dest.writeString(app_apk);
            dest.writeString(describe);
            dest.writeInt(is_forced_update);
        }
    }
}
