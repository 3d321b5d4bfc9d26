/*
 * Drives three WheelView columns as one options picker: style setters pass the same value to all
 * three wheels, and the data setters fill their adapters. setPickerItems gives each column its own
 * independent list, while setLinkageItems takes nested lists in which the second column depends on
 * the first selection and the third on the first two. In linkage mode, listeners on the first and
 * second wheels swap the dependent adapters when a selection changes, and the first listener calls
 * the second so that a change moves down the columns. A column given null data is hidden with
 * GONE, and the nested lists stored here are read again by setCurrentItems and getCurrentItems.
 */
package com.lorlavik.lib.ui.wheelview;

import android.graphics.Typeface;
import android.view.View;

import java.util.List;

public class OptionsPickerHelper<T> {
    private WheelView firstWheel;
    private WheelView secondWheel;
    private WheelView thirdWheel;
    private List<T> firstItems;
    /**
     * Nested lists for linkage mode: secondItems.get(i) is the second column under first index i,
     * and thirdItems.get(i).get(j) is the third column under indexes i and j.
     */
    private List<List<T>> secondItems;
    private List<List<List<T>>> thirdItems;
    /**
     * Flat, independent column lists; they are read only by setPickerItems and never by the
     * linkage code.
     */
    private List<T> secondItemsFlat;
    private List<T> thirdItemsFlat;
    /**
     * When true, setCurrentItems rebuilds the dependent adapters and setLinkageItems attaches its
     * listeners.
     */
    private boolean linkage;
    private WheelItemSelectedListener firstListener;
    private WheelItemSelectedListener secondListener;
    private WheelView.DividerType dividerType;
    /**
     * Style values kept after their setters push them to all three wheels.
     */
    int textColorOut;
    int textColorCenter;
    int dividerColor;

    /**
     * linkage is unboxed when stored, so passing null throws.
     */
    public OptionsPickerHelper(WheelView firstWheel, WheelView secondWheel, WheelView thirdWheel, Boolean linkage) {
        this.linkage = linkage;
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
        this.thirdWheel = thirdWheel;
    }

    private void applyDividerColor() {
        this.firstWheel.setDividerColor(this.dividerColor);
        this.secondWheel.setDividerColor(this.dividerColor);
        this.thirdWheel.setDividerColor(this.dividerColor);
    }

    private void applyDividerType() {
        this.firstWheel.setDividerType(this.dividerType);
        this.secondWheel.setDividerType(this.dividerType);
        this.thirdWheel.setDividerType(this.dividerType);
    }

    private void applyTextColorCenter() {
        this.firstWheel.setTextColorCenter(this.textColorCenter);
        this.secondWheel.setTextColorCenter(this.textColorCenter);
        this.thirdWheel.setTextColorCenter(this.textColorCenter);
    }

    private void applyTextColorOut() {
        this.firstWheel.setTextColorOut(this.textColorOut);
        this.secondWheel.setTextColorOut(this.textColorOut);
        this.thirdWheel.setTextColorOut(this.textColorOut);
    }

    public void setTextXOffset(int xOffsetFirst, int xOffsetSecond, int xOffsetThird) {
        this.firstWheel.setTextXOffset(xOffsetFirst);
        this.secondWheel.setTextXOffset(xOffsetSecond);
        this.thirdWheel.setTextXOffset(xOffsetThird);
    }

    public void setTypeface(Typeface font) {
        this.firstWheel.setTypeface(font);
        this.secondWheel.setTypeface(font);
        this.thirdWheel.setTypeface(font);
    }


    /**
     * Rebuilds the second and third adapters for the given first and second indexes, then selects
     * the given positions. Each index must be inside its nested list or get throws. A null nested
     * list leaves that wheel untouched.
     */
    private void updateSubAdapters(int oldFirstIndex, int oldSecondIndex, int oldThirdIndex) {
        if (this.secondItems != null) {
            this.secondWheel.setAdapter(new ArrayWheelAdapter<>(this.secondItems.get(oldFirstIndex)));
            this.secondWheel.setCurrentItem(oldSecondIndex);
        }

        if (this.thirdItems != null) {
            this.thirdWheel.setAdapter(new ArrayWheelAdapter<>(this.thirdItems.get(oldFirstIndex).get(oldSecondIndex)));
            this.thirdWheel.setCurrentItem(oldThirdIndex);
        }
    }

    /**
     * Returns the three selected positions. When nested data exists, a second or third position
     * past the end of the list under the current parent is reported as 0: for example, the second
     * wheel at 4 under a parent with 3 entries gives 0.
     */
    public int[] getCurrentItems() {
        int[] currentItem = new int[3];
        currentItem[0] = this.firstWheel.getCurrentItem();
        if (this.secondItems != null && this.secondItems.size() > 0) {
            currentItem[1] = this.secondWheel.getCurrentItem() > this.secondItems.get(currentItem[0]).size() - 1 ? 0 : this.secondWheel.getCurrentItem();
        } else {
            currentItem[1] = this.secondWheel.getCurrentItem();
        }

        if (this.thirdItems != null && this.thirdItems.size() > 0) {
            currentItem[2] = this.thirdWheel.getCurrentItem() > this.thirdItems.get(currentItem[0]).get(currentItem[1]).size() - 1 ? 0 : this.thirdWheel.getCurrentItem();
        } else {
            currentItem[2] = this.thirdWheel.getCurrentItem();
        }

        return currentItem;
    }

    public void setCurved(Boolean isCurved) {
        this.firstWheel.setCurved(isCurved);
        this.secondWheel.setCurved(isCurved);
        this.thirdWheel.setCurved(isCurved);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        if (this.linkage) {
            //先按新的选中位置更新二级、三级数据
            this.updateSubAdapters(option1, option2, option3);
        }

        // Positions are applied after the adapters are swapped, so each index refers to the list
        // it belongs to.
        this.firstWheel.setCurrentItem(option1);
        this.secondWheel.setCurrentItem(option2);
        this.thirdWheel.setCurrentItem(option3);
    }

    public void setCyclic(boolean cyclic) {
        this.firstWheel.setCyclic(cyclic);
        this.secondWheel.setCyclic(cyclic);
        this.thirdWheel.setCyclic(cyclic);
    }

    /**
     * set the cyclic
     *
     * @param cyclic_option1 whether is cyclic of first wheel
     * @param cyclic_option2 whether is cyclic of second wheel
     * @param cyclic_option3 whether is cyclic of third wheel
     */
    public void setCyclicAll(boolean cyclic_option1, boolean cyclic_option2, boolean cyclic_option3) {
        this.firstWheel.setCyclic(cyclic_option1);
        this.secondWheel.setCyclic(cyclic_option2);
        this.thirdWheel.setCyclic(cyclic_option3);
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        this.applyDividerColor();
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        this.dividerType = dividerType;
        this.applyDividerType();
    }

    public void setItemsVisible(int itemsVisibleCount) {
        this.firstWheel.setItemsVisible(itemsVisibleCount);
        this.secondWheel.setItemsVisible(itemsVisibleCount);
        this.thirdWheel.setItemsVisible(itemsVisibleCount);
    }

    /**
     * A null label leaves that wheel's current label unchanged.
     */
    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null) {
            this.firstWheel.setLabel(label1);
        }

        if (label2 != null) {
            this.secondWheel.setLabel(label2);
        }

        if (label3 != null) {
            this.thirdWheel.setLabel(label3);
        }

    }

    public void setLineSpacing(float lineSpacing) {
        this.firstWheel.setLineSpacingMultiplier(lineSpacing);
        this.secondWheel.setLineSpacingMultiplier(lineSpacing);
        this.thirdWheel.setLineSpacingMultiplier(lineSpacing);
    }

    /**
     * Each column gets an independent list, and a null second or third list hides that column. No
     * selection listeners are attached here, so the columns do not follow each other.
     */
    public void setPickerItems(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.firstItems = options1Items;
        this.secondItemsFlat = options2Items;
        this.thirdItemsFlat = options3Items;
        // The second adapter argument is 12 when only the first column has data, 8 with two
        // columns and 4 with three.
        int len = 12;
        if (this.secondItemsFlat == null) {
            len = 12;
        } else if (this.thirdItemsFlat == null) {
            len = 8;
        } else {
            len = 4;
        }

        this.firstWheel.setAdapter(new ArrayWheelAdapter<T>(options1Items, len));
        this.firstWheel.setCurrentItem(0);
        if (this.secondItemsFlat != null) {
            this.secondWheel.setAdapter(new ArrayWheelAdapter<T>(this.secondItemsFlat));
        }

        // Selects the second wheel at the first wheel's position, which is 0 right after
        // setCurrentItem(0).
        this.secondWheel.setCurrentItem(this.firstWheel.getCurrentItem());
        if (this.thirdItemsFlat != null) {
            this.thirdWheel.setAdapter(new ArrayWheelAdapter<T>(this.thirdItemsFlat));
        }

        // Re-applies the third wheel's current position after its adapter may have been replaced.
        this.thirdWheel.setCurrentItem(this.thirdWheel.getCurrentItem());
        this.firstWheel.setIsOptions(true);
        this.secondWheel.setIsOptions(true);
        this.thirdWheel.setIsOptions(true);
        // A column without data collapses, so the others take its space.
        if (this.secondItemsFlat == null) {
            this.secondWheel.setVisibility(View.GONE);
        } else {
            this.secondWheel.setVisibility(View.VISIBLE);
        }

        if (this.thirdItemsFlat == null) {
            this.thirdWheel.setVisibility(View.GONE);
        } else {
            this.thirdWheel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills the columns from nested lists whose second and third levels follow the first
     * selection. A null level hides its column, and the listeners built below keep the levels in
     * step.
     */
    public void setLinkageItems(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.firstItems = options1Items;
        this.secondItems = options2Items;
        this.thirdItems = options3Items;
        int len = 12;
        if (this.secondItems == null) {
            len = 12;
        } else if (this.thirdItems == null) {
            len = 8;
        } else {
            len = 4;
        }

        // The adapter argument drops from 12 to 8 to 4 as the number of data columns rises from
        // one to three.
        this.firstWheel.setAdapter(new ArrayWheelAdapter<>(options1Items, len));
        this.firstWheel.setCurrentItem(0);
        if (this.secondItems != null) {
            // The initial dependent columns show the children of the first entry, and of that
            // entry's first child for the third column. An empty first level throws here.
            this.secondWheel.setAdapter(new ArrayWheelAdapter<>(this.secondItems.get(0)));
        }

        this.secondWheel.setCurrentItem(this.firstWheel.getCurrentItem());
        if (this.thirdItems != null) {
            this.thirdWheel.setAdapter(new ArrayWheelAdapter<>(this.thirdItems.get(0).get(0)));
        }

        this.thirdWheel.setCurrentItem(this.thirdWheel.getCurrentItem());
        this.firstWheel.setIsOptions(true);
        this.secondWheel.setIsOptions(true);
        this.thirdWheel.setIsOptions(true);
        if (this.secondItems == null) {
            this.secondWheel.setVisibility(View.GONE);
        } else {
            this.secondWheel.setVisibility(View.VISIBLE);
        }

        if (this.thirdItems == null) {
            this.thirdWheel.setVisibility(View.GONE);
        } else {
            this.thirdWheel.setVisibility(View.VISIBLE);
        }

        // When the first wheel settles on index, the second wheel gets that parent's list and
        // keeps its position, clamped to the last entry: for example, position 5 with a 3-entry
        // list becomes 2. The third column is then rebuilt through secondListener using the
        // clamped position. opt2Select stays 0 when there is no second level.
        this.firstListener = new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int opt2Select = 0;
                if (OptionsPickerHelper.this.secondItems != null) {
                    opt2Select = OptionsPickerHelper.this.secondWheel.getCurrentItem();
                    if (opt2Select >= ((List) OptionsPickerHelper.this.secondItems.get(index)).size() - 1) {
                        opt2Select = ((List) OptionsPickerHelper.this.secondItems.get(index)).size() - 1;
                    }

                    OptionsPickerHelper.this.secondWheel.setAdapter(new ArrayWheelAdapter<>((List) OptionsPickerHelper.this.secondItems.get(index)));
                    OptionsPickerHelper.this.secondWheel.setCurrentItem(opt2Select);
                }

                if (OptionsPickerHelper.this.thirdItems != null) {
                    OptionsPickerHelper.this.secondListener.onItemSelected(opt2Select);
                }

            }
        };
        // Rebuilds the third column for the current first selection and the given second index.
        // The first selection is clamped to the last index of thirdItems, and index to the last
        // index of its second-level list. The third wheel's position is clamped to the last index
        // of the new list before being reapplied. It reads secondItems as well, so it expects both
        // nested lists.
        this.secondListener = new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (OptionsPickerHelper.this.thirdItems != null) {
                    int opt1Select = OptionsPickerHelper.this.firstWheel.getCurrentItem();
                    opt1Select = opt1Select >= OptionsPickerHelper.this.thirdItems.size() - 1 ? OptionsPickerHelper.this.thirdItems.size() - 1 : opt1Select;
                    index = index >= ((List) OptionsPickerHelper.this.secondItems.get(opt1Select)).size() - 1 ? ((List) OptionsPickerHelper.this.secondItems.get(opt1Select)).size() - 1 : index;
                    int opt3Select = OptionsPickerHelper.this.thirdWheel.getCurrentItem();
                    opt3Select = opt3Select >= ((List) ((List) OptionsPickerHelper.this.thirdItems.get(opt1Select)).get(index)).size() - 1 ? ((List) ((List) OptionsPickerHelper.this.thirdItems.get(opt1Select)).get(index)).size() - 1 : opt3Select;
                    OptionsPickerHelper.this.thirdWheel.setAdapter(new ArrayWheelAdapter<>((List) ((List) OptionsPickerHelper.this.thirdItems.get(opt1Select)).get(index)));
                    OptionsPickerHelper.this.thirdWheel.setCurrentItem(opt3Select);
                }

            }
        };
        // Listeners are attached only in linkage mode and only when the matching dependent level
        // exists. secondListener also runs from firstListener whenever thirdItems is set.
        if (options2Items != null && this.linkage) {
            this.firstWheel.setOnItemSelectedListener(this.firstListener);
        }

        if (options3Items != null && this.linkage) {
            this.secondWheel.setOnItemSelectedListener(this.secondListener);
        }

    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        this.applyTextColorCenter();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        this.applyTextColorOut();
    }

    public void setTextSize(int textSize) {
        this.firstWheel.setTextSize((float) textSize);
        this.secondWheel.setTextSize((float) textSize);
        this.thirdWheel.setTextSize((float) textSize);
    }
}
