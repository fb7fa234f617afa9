/*
 * Describes the request at path common/adConfig and the Parcelable tree for its ad settings.
 * AdEntity is the root and holds four AdData slots, one StreamAdData and one VipData, each written
 * with writeParcelable and read back with readParcelable. AdData in turn holds a status, an
 * interval time and a typed list of AdItem. Every class reads its fields in the same order its
 * writeToParcel writes them, and every class here is built only from a Parcel.
 */
package com.renbemex.circle.http.api.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class AdConfigApi implements IRequestApi {
    @Override
    public String getApi() {
        return "common/adConfig";
    }


    /**
     * Ad slot settings: a status, an interval time and a list of AdItem entries; the list travels
     * through AdItem's own CREATOR and writeToParcel.
     */
    public static class AdData implements Parcelable {

        private int status;
        private int interval_time;
        /**
         * Stays null after a Parcel round trip if it was null before, since writeTypedList writes
         * a null list as a count of -1 and createTypedArrayList returns null for it.
         */
        private List<AdItem> item;

        public AdData(Parcel in) {
            status = in.readInt();
            interval_time = in.readInt();
            // Must stay third, after the two ints, to mirror writeToParcel.
            item = in.createTypedArrayList(AdItem.CREATOR);
        }

        public static final Parcelable.Creator<AdData> CREATOR = new Parcelable.Creator<AdData>() {

            @Override
            public AdData createFromParcel(Parcel in) {
                return new AdData(in);
            }

            @Override
            public AdData[] newArray(int size) {
                return new AdData[size];
            }
        };

        /**
         * Returns interval_time as the raw int read from the Parcel; no unit is applied here.
         */
        public int getIntervalTime() {
            return interval_time;
        }

        public List<AdItem> getItem() {
            return item;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            // Prints the list through each AdItem's own toString, so items show in the
            // AdItem{type=, id=} form.
            return "AdConfigData{" +
                    "status=" + status +
                    ", interval_time=" + interval_time +
                    ", item=" + item +
                    '}';
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeInt(interval_time);
            dest.writeTypedList(item);
        }
    }


    /**
     * One ad entry with an int type and a String id; the id is kept as text, unlike VipData, whose
     * id is an int.
     */
    public static class AdItem implements Parcelable {
        private int type;
        private String id;
        /**
         * Reads type and then id, the order writeToParcel uses.
         */
        public AdItem(Parcel in) {
            type = in.readInt();
            id = in.readString();
        }
        public static final Parcelable.Creator<AdItem> CREATOR = new Parcelable.Creator<AdItem>() {

            @Override
            public AdItem createFromParcel(Parcel in) {
                return new AdItem(in);
            }

            @Override
            public AdItem[] newArray(int size) {
                return new AdItem[size];
            }
        };

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "AdItem{" +
                    "type=" + type +
                    ", id='" + id + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(id);
        }
    }

    /**
     * Root of the ad config: six nested Parcelables, each written with writeParcelable and
     * restored in the same order by the Parcel constructor.
     */
    public static class AdEntity implements Parcelable {
        private AdData home_screen;
        private AdData plate;
        private AdData stimulate;
        private AdData open_screen;
        private StreamAdData stream;
        private VipData vip;

        public AdEntity(Parcel in) {
            // readParcelable first reads the class name that writeParcelable stored, then uses the
            // given loader to find that class's CREATOR. A field written as null reads back as
            // null, so the getters here may return null.
            home_screen = in.readParcelable(AdData.class.getClassLoader());
            plate = in.readParcelable(AdData.class.getClassLoader());
            stimulate = in.readParcelable(AdData.class.getClassLoader());
            open_screen = in.readParcelable(AdData.class.getClassLoader());
            stream = in.readParcelable(StreamAdData.class.getClassLoader());
            vip = in.readParcelable(VipData.class.getClassLoader());
        }

        public static final Creator<AdEntity> CREATOR = new Creator<AdEntity>() {
            @Override
            public AdEntity createFromParcel(Parcel in) {
                return new AdEntity(in);
            }

            @Override
            public AdEntity[] newArray(int size) {
                return new AdEntity[size];
            }
        };

        public AdData getHomeScreen() {
            return home_screen;
        }

        public AdData getOpenScreen() {
            return open_screen;
        }

        public AdData getPlate() {
            return plate;
        }

        public AdData getStimulate() {
            return stimulate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public StreamAdData getStream() {
            return stream;
        }

        public VipData getVip() {
            return vip;
        }

        @Override
        public String toString() {
            return "AdEntity{" +
                    "home_screen=" + home_screen +
                    ", plate=" + plate +
                    ", stimulate=" + stimulate +
                    ", open_screen=" + open_screen +
                    ", stream=" + stream +
                    ", vip=" + vip +
                    '}';
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Order must match the constructor: home_screen, plate, stimulate, open_screen,
            // stream, vip. Swapping two AdData slots would silently swap their contents, because
            // all four share one type.
            dest.writeParcelable(home_screen, flags);
            dest.writeParcelable(plate, flags);
            dest.writeParcelable(stimulate, flags);
            dest.writeParcelable(open_screen, flags);
            // Unlike the AdData slots, reading stream or vip out of order would assign a wrong
            // class to the field and throw ClassCastException.
            dest.writeParcelable(stream, flags);
            dest.writeParcelable(vip, flags);
        }
    }

    /**
     * Stream ad settings as a status plus a String id, parcelled in that order.
     */
    public static class StreamAdData implements Parcelable {
        private int status;
        private String id;
        public StreamAdData(Parcel in) {
            status = in.readInt();
            id = in.readString();
        }

        public static final Creator<StreamAdData> CREATOR = new Creator<StreamAdData>() {
            @Override
            public StreamAdData createFromParcel(Parcel in) {
                return new StreamAdData(in);
            }

            @Override
            public StreamAdData[] newArray(int size) {
                return new StreamAdData[size];
            }
        };

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "StreamAdData{" +
                    "status=" + status +
                    ", id='" + id + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeString(id);
        }
    }

    /**
     * VIP settings as a status plus an int id, parcelled in that order as two ints.
     */
    public static class VipData implements Parcelable {
        private int status;
        private int id;

        public VipData(Parcel in) {
            status = in.readInt();
            id = in.readInt();
        }

        public static final Creator<VipData> CREATOR = new Creator<VipData>() {
            @Override
            public VipData createFromParcel(Parcel in) {
                return new VipData(in);
            }

            @Override
            public VipData[] newArray(int size) {
                return new VipData[size];
            }
        };

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "VipData{" +
                    "status=" + status +
                    ", id=" + id +
                    '}';
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeInt(id);
        }
    }


}
