/*
 * Reads and writes plain text on the system clipboard through ClipboardManager. When the service
 * is unavailable, a write is skipped and a read returns "" instead of throwing.
 */
package com.lorlavik.lib.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板读写
 */
public class ClipboardUtils {

    public static void setClipboardText(Context context, String label, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With a null manager the write is silently dropped; the label becomes the clip's
        // description and the text becomes its single item.
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * 剪贴板第一条文字，没有时为 ""
     */
    public static String getClipboardTextOrEmpty(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // No service, no clip, or a clip with zero items all give "" rather than null, so callers
        // never need a null check.
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip() == null || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        // Only the first item is read, and coerceToText turns non-text items such as a URI into
        // text instead of returning nothing.
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}
