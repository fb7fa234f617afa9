package com.renbemex.remove.entity;

/**
 * One colour of the doodle palette: the colour value, its colour resource and whether it is the
 * selected one.
 */
public final class ColorSwitch {
    private final int color;
    private final int colorResId;
    private boolean selected;

    public ColorSwitch(int color, int colorResId, boolean selected) {
        this.color = color;
        this.colorResId = colorResId;
        this.selected = selected;
    }

    public int getColor() {
        return color;
    }

    public int getColorResId() {
        return colorResId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
