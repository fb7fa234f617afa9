/* Stand-in for GPUVideo's GlZoomBlurFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlZoomBlurFilter extends GlFilter {
}
