package elevation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ViewUtils;

/**
 * Helper class that composites an elevation-dependent overlay color onto a surface color.
 */
public class ElevationOverlayProvider {
    private static final float LOG_SCALE = 4.5F;
    private static final float LOG_OFFSET = 2.0F;

    /**
     * Math.round of the double gives 5, so the accent layer is applied at 5 of 255 alpha (about 2%
     * opacity).
     */
    private static final int ACCENT_ALPHA = (int) Math.round(5.1000000000000005D);

    private final boolean enabled;
    private final int overlayColor;
    private final int accentColor;
    private final int surfaceColor;
    private final float displayDensity;

    /**
     * Missing theme attributes fall back to disabled and to color 0 for the overlay, accent and
     * surface colors.
     */
    public ElevationOverlayProvider(@NonNull Context context) {
        this(
                com.google.android.material.resources.MaterialAttributes.resolveBoolean(
                        context, R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
                MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
                MaterialColors.getColor(context, R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    /**
     * The alpha of the given color is forced to 255, so a translucent copy of the surface color
     * still counts as the surface.
     */
    private boolean isSurfaceColor(@ColorInt int color) {
        return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

    /**
     * Returns the overlay alpha for the given elevation.
     */
    public int overlayAlpha(float elevation) {
        return Math.round(overlayFraction(elevation) * 255f);
    }

    /**
     * Returns the overlay fraction for the given elevation.
     */
    public float overlayFraction(float elevation) {
        // A zero or negative density would make the division below meaningless, so no overlay is
        // applied. Elevation at or below 0 also means no overlay.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0f;
        }
        float dp = elevation / displayDensity;
        // Elevation is in pixels and is turned into dp. Example: at 1 dp, ln(2)·4.5 + 2 ≈ 5.12,
        // giving a fraction of 0.0512 and an alpha of 13. The cap at 1 only applies above roughly
        // 2.9e9 dp.
        return Math.min(((((float) Math.log1p(dp)) * LOG_SCALE) + LOG_OFFSET) / 100f, 1f);
    }

    /**
     * Composites the given color with the overlay color for the given elevation and, if the
     * elevation is above 0 and an accent color is set, with the accent color. The original alpha
     * of the given color is kept.
     */
    @ColorInt
    public int compositeOverlayWithElevation(@ColorInt int backgroundColor, float elevation) {
        float overlayFraction = overlayFraction(elevation);
        int backgroundAlpha = Color.alpha(backgroundColor);
        // The overlay is layered onto the opaque color, so the resulting RGB does not depend on
        // the background alpha. That alpha is put back on the last line.
        int backgroundColorOpaque = ColorUtils.setAlphaComponent(backgroundColor, 255);
        int overlayFraction1 = MaterialColors.layer(backgroundColorOpaque, overlayColor, overlayFraction);
        // An accent color of 0 (Color.TRANSPARENT, and also the fallback for a missing attribute)
        // skips the accent layer. So does a fraction of 0.
        if (overlayFraction > 0 && accentColor != Color.TRANSPARENT) {
            int accentColorWithAlpha = ColorUtils.setAlphaComponent(accentColor, ACCENT_ALPHA);
            overlayFraction1 = MaterialColors.layer(overlayFraction1, accentColorWithAlpha);
        }
        return ColorUtils.setAlphaComponent(overlayFraction1, backgroundAlpha);
    }

    /**
     * Same as {@link #compositeOverlayWithElevation(int, float)}, with the parent absolute elevation
     * of the view added to the given elevation.
     */
    @ColorInt
    public int compositeOverlayForView(@ColorInt int backgroundColor, float elevation, @NonNull View view) {
        // The parent's absolute elevation is added so that a nested view is tinted for its total
        // height, not only its own.
        return compositeOverlayWithElevation(
                backgroundColor, elevation + getParentAbsoluteElevation(view));
    }

    /**
     * Returns color composited with the additional overlay for elevation if it's a surface color.
     */
    @ColorInt
    public int compositeOverlayIfNeeded(@ColorInt int backgroundColor, float elevation) {
        // When the overlay is disabled, or the color is not the surface color, the input is
        // returned unchanged.
        boolean shouldOverlay = enabled && isSurfaceColor(backgroundColor);
        return shouldOverlay ? compositeOverlayWithElevation(backgroundColor, elevation) : backgroundColor;
    }

    /**
     * Returns color composited with the additional overlay for elevation and the parent absolute
     * elevation if it's a surface color.
     */
    @ColorInt
    public int compositeOverlayIfNeededForView(
            @ColorInt int backgroundColor, float elevation, @NonNull View view) {
        return compositeOverlayIfNeeded(backgroundColor, elevation + getParentAbsoluteElevation(view));
    }

    /**
     * Returns color as a surface at the given elevation.
     */
    @ColorInt
    public int surfaceColorWithElevation(float elevation) {
        return compositeOverlayIfNeeded(surfaceColor, elevation);
    }

    /**
     * Returns color as a surface at the given elevation and the absolute elevation of the given view.
     */
    @ColorInt
    public int surfaceColorForView(float elevation, @NonNull View view) {
        return surfaceColorWithElevation(elevation + getParentAbsoluteElevation(view));
    }

    public float getParentAbsoluteElevation(@NonNull View view) {
        return ViewUtils.getParentAbsoluteElevation(view);
    }

    @ColorInt
    public int getElevationOverlayColor() {
        return overlayColor;
    }

    @ColorInt
    public int getSurfaceColor() {
        return surfaceColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ElevationOverlayProvider(
            boolean enabled,
            @ColorInt int overlayColor,
            @ColorInt int accentColor,
            @ColorInt int surfaceColor,
            float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }
}
