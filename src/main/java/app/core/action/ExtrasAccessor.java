/*
 * The contract for a screen part to read typed argument values by key, with a fallback default for
 * some of the types.
 */
package app.core.action;

import java.io.Serializable;

/**
 * Typed reads of the arguments.
 */
public interface ExtrasAccessor {

    String getString(String key);

    int getInt(String key, int defaultValue);

    long getLong(String key);

    float getFloat(String key);

    boolean getBoolean(String key, boolean defaultValue);

    Serializable getSerializable(String key);

    int getIntByKey(String key);

    boolean hasKey(String key);
}
