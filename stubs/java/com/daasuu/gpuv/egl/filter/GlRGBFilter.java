/* Stand-in for GPUVideo's GlRGBFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlRGBFilter extends GlFilter {
}
