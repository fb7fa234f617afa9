/* Stand-in for GPUVideo's GlInvertFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlInvertFilter extends GlFilter {
}
