/* Stand-in for GPUVideo's GlBilateralFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlBilateralFilter extends GlFilter {
}
