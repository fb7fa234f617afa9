/* Stand-in for GPUVideo's GlBoxBlurFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlBoxBlurFilter extends GlFilter {
}
