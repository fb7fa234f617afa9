/* Stand-in for GPUVideo's GlPosterizeFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlPosterizeFilter extends GlFilter {
}
