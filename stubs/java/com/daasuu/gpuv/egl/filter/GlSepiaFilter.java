/* Stand-in for GPUVideo's GlSepiaFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlSepiaFilter extends GlFilter {
}
