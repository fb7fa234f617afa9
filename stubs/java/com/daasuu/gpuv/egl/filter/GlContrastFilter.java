/* Stand-in for GPUVideo's GlContrastFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlContrastFilter extends GlFilter {
}
