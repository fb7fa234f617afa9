/*
 * Parcelable holder for one produced result: its media URL, title, filter id, path type, AI count
 * and work id. It can be filled through setters or rebuilt from a Parcel through CREATOR, which
 * calls the Parcel constructor.
 */
package com.renbemex.circle.http.api.common;

import android.os.Parcel;
import android.os.Parcelable;

public class FinishedMedia implements Parcelable {

    /**
     * The -1 default applies only to objects made with the no-arg constructor. The Parcel
     * constructor replaces it with whatever value was written.
     */
    private int works_id = -1;// 作品id
    private int pathType;
    private int filterId; // 滤镜id

    private String mediaUrl; // 图片地址或视频地址
    private int aiCount; // ai次数
    private String title;

    public int getAiCount() {
        return aiCount;
    }

    public int getFilterId() {
        return filterId;
    }


    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getPathType() {
        return pathType;
    }

    public String getTitle() {
        return title;
    }

    public int getWorksId() {
        return works_id;
    }

    public void setAiCount(int aiCount) {
        this.aiCount = aiCount;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWorksId(int works_id) {
        this.works_id = works_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field by field.
        // Swapping, for example, filterId and aiCount would silently load each into the other.
        dest.writeInt(pathType);
        dest.writeInt(filterId);
        dest.writeString(mediaUrl);
        dest.writeInt(aiCount);
        dest.writeString(title);
        dest.writeInt(works_id);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<FinishedMedia> CREATOR = new Creator<FinishedMedia>() {

        @Override
        public FinishedMedia createFromParcel(Parcel in) {
            return new FinishedMedia(in);
        }

        @Override
        public FinishedMedia[] newArray(int size) {
            return new FinishedMedia[size];
        }
    };

    /**
     * Reads pathType, filterId, mediaUrl, aiCount, title and works_id in exactly the order
     * writeToParcel wrote them.
     */
    public FinishedMedia(Parcel in) {
        this.pathType = in.readInt();
        this.filterId = in.readInt();
        this.mediaUrl = in.readString();
        this.aiCount = in.readInt();
        this.title = in.readString();
        this.works_id = in.readInt();
    }

    public FinishedMedia() {
    }
}
