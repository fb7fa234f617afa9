/*
 * Holds one user work record and moves it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel share one fixed field order, so a field added to one must be added
 * at the same position in the other. Most fields are read-only after construction; cover, file,
 * selected, type, width and height have setters.
 */
package com.renbemex.circle.http.api.common;

import android.os.Parcel;
import android.os.Parcelable;

public class UserWorkData implements Parcelable {
    private int id;
    private int user_id;
    private int tmp_id;
    private String title;
    private String cover;
    private int type;
    private String file;
    private int status;
    /**
     * Sent through the Parcel as a single byte, 1 for true and 0 for false; any nonzero byte reads
     * back as true.
     */
    private boolean selected;

    private int width;
    private int height;

    /**
     * Leaves every int at 0, every String at null and selected false.
     */
    public UserWorkData() {

    }

    public UserWorkData(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        tmp_id = in.readInt();
        title = in.readString();
        cover = in.readString();
        type = in.readInt();
        file = in.readString();
        status = in.readInt();
        // The byte sits between status and width; reading it at any other position would shift
        // width and height onto the wrong values.
        selected = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
    }

    public String getCover() {
        return cover;
    }

    public String getFile() {
        return file;
    }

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

    public static final Creator<UserWorkData> CREATOR = new Creator<UserWorkData>() {
        @Override
        public UserWorkData createFromParcel(Parcel in) {
            return new UserWorkData(in);
        }

        @Override
        public UserWorkData[] newArray(int size) {
            return new UserWorkData[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public int getTmpId() {
        return tmp_id;
    }

    public int getType() {
        return type;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getUserId() {
        return user_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Omits selected, width and height, so two records that differ only in those print the
        // same.
        return "UserWorkData{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", tmp_id=" + tmp_id +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", type=" + type +
                ", file='" + file + '\'' +
                ", status=" + status +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeInt(tmp_id);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeInt(type);
        dest.writeString(file);
        dest.writeInt(status);
        // Maps true to 1 and false to 0, matching the nonzero test in the constructor.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
