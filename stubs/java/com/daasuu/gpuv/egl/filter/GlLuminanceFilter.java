/* Stand-in for GPUVideo's GlLuminanceFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlLuminanceFilter extends GlFilter {
}
