/* Stand-in for GPUVideo's GlMonochromeFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlMonochromeFilter extends GlFilter {
}
