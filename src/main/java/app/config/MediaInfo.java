package app.config;

/**
 * One media item from the device's MediaStore (duration in ms, 0 for images).
 */
public class MediaInfo {
    public final String uri;
    public final String name;
    public final long size;
    public final long duration;

    public MediaInfo(String uri, String name, long size) {
        this(uri, name, size, 0);
    }

    public MediaInfo(String uri, String name, long size, long duration) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.duration = duration;
    }
}
