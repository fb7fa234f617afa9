/*
 * Stand-in for GPUVideo's GPUPlayerView (com.daasuu.gpuv, not served): a plain view that holds the
 * player and the filter; GL rendering can't run here, so nothing is drawn.
 */
package com.daasuu.gpuv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.google.android.exoplayer2.ExoPlayer;

public class GPUPlayerView extends View {
    private ExoPlayer player;
    private GlFilter glFilter;

    public GPUPlayerView(Context context) {
        super(context);
    }

    public GPUPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GPUPlayerView setSimpleExoPlayer(ExoPlayer player) {
        this.player = player;
        return this;
    }

    public void setGlFilter(GlFilter glFilter) {
        this.glFilter = glFilter;
    }
}
