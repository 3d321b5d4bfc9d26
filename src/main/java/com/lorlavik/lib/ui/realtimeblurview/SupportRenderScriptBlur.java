/*
 * Blurs bitmaps with RenderScript's intrinsic blur using a context and script created on the first
 * init and reused afterwards. Each init sets the radius and swaps in input and output allocations
 * shaped like src, so blur then needs bitmaps of that shape. releaseAllocations serves both init
 * and release, and release tears down allocations, script and context in that order.
 */
package com.lorlavik.lib.ui.realtimeblurview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.RSRuntimeException;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blur engine which is using RenderScript
 *
 */
public class SupportRenderScriptBlur implements BlurEngine {
    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;
    private Allocation inAllocation;
    private Allocation outAllocation;

    /**
     * Copies in, blurs into the output allocation, then copies out; init must have succeeded
     * first.
     */
    @Override public void blur(Bitmap bitmapToBlur, Bitmap output) {
        inAllocation.copyFrom(bitmapToBlur);
        blurScript.setInput(inAllocation);
        blurScript.forEach(outAllocation);
        outAllocation.copyTo(output);
    }

    @Override public boolean init(Context context, Bitmap src, float radius) {
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                // A creation failure is rethrown in debuggable apps; otherwise partial objects are
                // released and false returned.
                if (isDebuggable(context)) {
                    throw e;
                }
                release();
                return false;
            }
        }
        // Radius must be above 0 and at most 25 for ScriptIntrinsicBlur.
        blurScript.setRadius(radius);
        releaseAllocations();
        inAllocation = Allocation.createFromBitmap(renderScript, src, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        outAllocation = Allocation.createTyped(renderScript, inAllocation.getType());
        return true;
    }

    @Override public void release() {
        releaseAllocations();

        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }

        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }

    /**
     * Nulling the fields lets repeated calls skip already-destroyed allocations.
     */
    private void releaseAllocations() {
        if (inAllocation != null) {
            inAllocation.destroy();
            inAllocation = null;
        }
        if (outAllocation != null) {
            outAllocation.destroy();
            outAllocation = null;
        }
    }

    static Boolean debuggableCache;

    /**
     * Computed once from the first non-null context and kept in a static field; returns false
     * while unknown.
     */
    static boolean isDebuggable(Context ctx) {
        if (debuggableCache == null && ctx != null) {
            debuggableCache = (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debuggableCache == Boolean.TRUE;
    }
}
