/* Stand-in for GPUVideo's GlCrosshatchFilter (com.daasuu.gpuv, not served): keeps its setting only. */
package com.daasuu.gpuv.egl.filter;

public class GlCrosshatchFilter extends GlFilter {
    private float crossHatchSpacing;

    public void setCrossHatchSpacing(float crossHatchSpacing) {
        this.crossHatchSpacing = crossHatchSpacing;
    }
}
