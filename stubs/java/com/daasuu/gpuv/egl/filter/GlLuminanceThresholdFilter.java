/* Stand-in for GPUVideo's GlLuminanceThresholdFilter (com.daasuu.gpuv, not served): keeps its setting only. */
package com.daasuu.gpuv.egl.filter;

public class GlLuminanceThresholdFilter extends GlFilter {
    private float threshold;

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }
}
