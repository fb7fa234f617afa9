/*
 * Stand-in for GPUVideo's GlFilter (com.daasuu.gpuv, not served): a plain value naming a GL filter;
 * no shader runs here.
 */
package com.daasuu.gpuv.egl.filter;

public class GlFilter {
}
