/* Stand-in for GPUVideo's GlHalftoneFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlHalftoneFilter extends GlFilter {
}
