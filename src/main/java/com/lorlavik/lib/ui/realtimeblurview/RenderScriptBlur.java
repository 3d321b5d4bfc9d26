/*
 * Blurs bitmaps with RenderScript's intrinsic Gaussian blur. init must run before blur: it creates
 * the context and script once, then on every call sets the radius and rebuilds the input and
 * output allocations from src. release destroys everything so a later init starts afresh.
 */
package com.lorlavik.lib.ui.realtimeblurview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blur engine which is using RenderScript
 *
 */
@TargetApi(17) public class RenderScriptBlur implements BlurEngine {
    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;
    private Allocation inAllocation;
    private Allocation outAllocation;

    /**
     * Both bitmaps must match the src passed to init in size and format, since the allocations
     * were built from it.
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
                // Debuggable apps see the RenderScript failure; others get false with any partly
                // created objects released.
                if (isDebuggable(context)) {
                    throw e;
                }
                release();
                return false;
            }
        }
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
        blurScript.setRadius(radius);
        if (inAllocation != null) {
            inAllocation.destroy();
        }
        if (outAllocation != null) {
            outAllocation.destroy();
        }
        inAllocation = Allocation.createFromBitmap(renderScript, src, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        outAllocation = Allocation.createTyped(renderScript, inAllocation.getType());
        return true;
    }

    /**
     * Allocations and the script are destroyed before their context; fields are nulled so init
     * recreates them.
     */
    @Override public void release() {
        if (inAllocation != null) {
            inAllocation.destroy();
            inAllocation = null;
        }
        if (outAllocation != null) {
            outAllocation.destroy();
            outAllocation = null;
        }

        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }

        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }

    static Boolean debuggableCache;

    static boolean isDebuggable(Context ctx) {
        // Cached statically from the first non-null context; with no cache and a null context it
        // reports false. Autoboxing yields the canonical Boolean.TRUE, so the identity test works.
        if (debuggableCache == null && ctx != null) {
            debuggableCache = (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debuggableCache == Boolean.TRUE;
    }
}
