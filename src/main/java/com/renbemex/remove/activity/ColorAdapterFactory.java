/*
 * Supplies a new ColorAdapter each time it is invoked. AddWaterMarkUI hands the shared INSTANCE to
 * a lazy holder, so it runs once per screen.
 */
package com.renbemex.remove.activity;

import com.renbemex.remove.adapter.ColorAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/* compiled from: AddWaterMarkUI.kt */
public final class ColorAdapterFactory extends Lambda<ColorAdapter> implements Function0<ColorAdapter> {
    public static final ColorAdapterFactory INSTANCE = new ColorAdapterFactory();

    public ColorAdapterFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final ColorAdapter invoke() {
        return new ColorAdapter();
    }
}
