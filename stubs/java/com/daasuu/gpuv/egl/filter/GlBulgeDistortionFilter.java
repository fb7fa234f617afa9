/* Stand-in for GPUVideo's GlBulgeDistortionFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlBulgeDistortionFilter extends GlFilter {
}
