/* Stand-in for GPUVideo's GlHazeFilter (com.daasuu.gpuv, not served): names the filter only. */
package com.daasuu.gpuv.egl.filter;

public class GlHazeFilter extends GlFilter {
}
