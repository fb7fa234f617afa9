/* Stand-in for GPUVideo's GlGammaFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlGammaFilter extends GlFilter {
}
