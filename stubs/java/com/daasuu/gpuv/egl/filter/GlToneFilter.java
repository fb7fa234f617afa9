/* Stand-in for GPUVideo's GlToneFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlToneFilter extends GlFilter {
}
