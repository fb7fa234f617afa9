/*
 * Static typed reads from an owner's arguments bundle, each going through args. Because args swaps
 * a null bundle for Bundle.EMPTY, reads on a missing bundle return the Bundle's defaults (null, 0
 * or false) or the given default instead of failing.
 */
package app.core.action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Typed reads of an owner's arguments; a missing bundle reads as defaults.
 */
public final class ComponentHelpers {

    private ComponentHelpers() {
    }

    private static Bundle args(BundleAccessor owner) {
        Bundle args = owner.getArgs();
        // Bundle.EMPTY is a shared immutable instance, and it is only read from here.
        return args == null ? Bundle.EMPTY : args;
    }

    public static String getString(BundleAccessor owner, String key) {
        // Gives null for a missing key.
        return args(owner).getString(key);
    }

    public static int getInt(BundleAccessor owner, String key, int defaultValue) {
        return args(owner).getInt(key, defaultValue);
    }

    public static long getLong(BundleAccessor owner, String key) {
        // Gives 0L for a missing key.
        return args(owner).getLong(key);
    }

    public static float getFloat(BundleAccessor owner, String key) {
        return args(owner).getFloat(key);
    }

    public static boolean getBoolean(BundleAccessor owner, String key, boolean defaultValue) {
        return args(owner).getBoolean(key, defaultValue);
    }

    public static Serializable getSerializable(BundleAccessor owner, String key) {
        return args(owner).getSerializable(key);
    }

    /**
     * Behaves the same as getInt with a default of 0.
     */
    public static int getIntByKey(BundleAccessor owner, String key) {
        return args(owner).getInt(key);
    }

    public static boolean hasKey(BundleAccessor owner, String key) {
        // True even when the key maps to null.
        return args(owner).containsKey(key);
    }

    public static long getLongWithDefault(BundleAccessor owner, String key, int defaultValue) {
        // The int default widens to long. For example, a missing key with default 5 gives 5L.
        return args(owner).getLong(key, defaultValue);
    }

    public static double getDouble(BundleAccessor owner, String key) {
        return args(owner).getDouble(key);
    }

    public static float getFloatWithDefault(BundleAccessor owner, String key, int defaultValue) {
        return args(owner).getFloat(key, defaultValue);
    }

    public static ArrayList getArrayList(BundleAccessor owner, String key) {
        // A key that holds a value of another type reads as null, following Bundle's getter
        // behaviour.
        return args(owner).getParcelableArrayList(key);
    }

    public static Parcelable getParcelable(BundleAccessor owner, String key) {
        return args(owner).getParcelable(key);
    }

    public static ArrayList getStringArrayList(BundleAccessor owner, String key) {
        return args(owner).getStringArrayList(key);
    }

    public static double getDoubleWithDefault(BundleAccessor owner, String key, int defaultValue) {
        // The int default widens to double. For example, a missing key with default 2 gives 2.0.
        return args(owner).getDouble(key, defaultValue);
    }
}
