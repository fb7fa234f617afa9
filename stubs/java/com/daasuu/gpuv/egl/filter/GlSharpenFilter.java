/* Stand-in for GPUVideo's GlSharpenFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlSharpenFilter extends GlFilter {
}
