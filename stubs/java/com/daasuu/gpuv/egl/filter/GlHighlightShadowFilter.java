/* Stand-in for GPUVideo's GlHighlightShadowFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlHighlightShadowFilter extends GlFilter {
}
