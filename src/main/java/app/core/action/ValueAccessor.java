/*
 * Typed reads of argument values by key, some with defaults, plus colour and drawable lookups by
 * resource id and a service lookup by class.
 */
package app.core.action;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * More typed reads of the arguments, and resources.
 */
public interface ValueAccessor {

    /**
     * The default is an int even though the result is a long.
     */
    long getLongWithDefault(String key, int defaultValue);

    double getDouble(String key);

    float getFloatWithDefault(String key, int defaultValue);

    ArrayList getArrayList(String key);

    Parcelable getParcelable(String key);

    ArrayList getStringArrayList(String key);

    double getDoubleWithDefault(String key, int defaultValue);

    int getColor(int id);

    Drawable getDrawable(int id);

    Object getService(Class name);
}
