/*
 * Holds a date string and a count as a Parcelable. The Parcel constructor reads the fields back in
 * the same order that writeToParcel writes them.
 */
package ad.provider;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Today's count of watched reward ads, stored in MMKV under "CHECKED_AD_COUNT_EVERYDAY".
 */
public class CheckedAdCount implements Parcelable {

    private String date;
    private int count;

    /**
     * Leaves date null and count 0 until the setters run.
     */
    public CheckedAdCount() {
    }

    protected CheckedAdCount(Parcel in) {
        date = in.readString();
        count = in.readInt();
    }

    public static final Creator<CheckedAdCount> CREATOR = new Creator<CheckedAdCount>() {
        @Override
        public CheckedAdCount createFromParcel(Parcel in) {
            return new CheckedAdCount(in);
        }

        @Override
        public CheckedAdCount[] newArray(int size) {
            return new CheckedAdCount[size];
        }
    };

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor, date first and then count. If either
        // side changes order, the count's bytes would be read as the string.
        dest.writeString(date);
        dest.writeInt(count);
    }
}
