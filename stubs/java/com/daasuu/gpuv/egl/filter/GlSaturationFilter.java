/* Stand-in for GPUVideo's GlSaturationFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlSaturationFilter extends GlFilter {
}
