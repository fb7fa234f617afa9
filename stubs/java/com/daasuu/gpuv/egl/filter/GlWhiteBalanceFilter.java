/* Stand-in for GPUVideo's GlWhiteBalanceFilter (com.daasuu.gpuv, not served): keeps its settings only. */
package com.daasuu.gpuv.egl.filter;

public class GlWhiteBalanceFilter extends GlFilter {
    private float temperature;
    private float tint;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTint(float tint) {
        this.tint = tint;
    }
}
