/*
 * A two-column special case of the grid spacing decoration.
 */
package app.spacing;

/**
 * 两列网格的间隔：左列、右列交替留边，两边和中间都是 horizontalSpacing。
 */
public class AlternatingSpacingDecoration extends GridSpacingDecoration {

    /**
     * This form uses no top spacing and treats no positions as headers.
     */
    public AlternatingSpacingDecoration(int horizontalSpacing, int bottomSpacing) {
        this(horizontalSpacing, 0, bottomSpacing, 0);
    }

    public AlternatingSpacingDecoration(int horizontalSpacing, int topSpacing, int bottomSpacing, int headerCount) {
        super(horizontalSpacing, topSpacing, bottomSpacing, 2, headerCount);
    }
}
