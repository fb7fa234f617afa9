/* Stand-in for GPUVideo's GlCGAColorspaceFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlCGAColorspaceFilter extends GlFilter {
}
