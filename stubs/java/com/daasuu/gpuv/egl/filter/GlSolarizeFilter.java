/* Stand-in for GPUVideo's GlSolarizeFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlSolarizeFilter extends GlFilter {
}
