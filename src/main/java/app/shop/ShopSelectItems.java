/*
 * Turns parallel arrays of types and titles into ShopGoodsInfoSelecteEntity rows, with at most one
 * row marked selected by index. Each of the three public factories passes its own arrays to the
 * shared builder.
 */
package app.shop;

import com.lorlavik.module.shop.entity.ShopGoodsInfoSelecteEntity;

import java.util.ArrayList;
import java.util.List;

public class ShopSelectItems {

    public static List<ShopGoodsInfoSelecteEntity> createSelectItems(int selectedIndex) {
        return buildSelectItems(
                new int[]{},
                new String[]{}, selectedIndex);
    }

    /**
     * titles must be at least as long as types, or the loop throws ArrayIndexOutOfBoundsException.
     * With three types and selectedIndex 1, only the second row gets isSelector true; a negative
     * or too-large index selects none.
     */
    private static List<ShopGoodsInfoSelecteEntity> buildSelectItems(int[] types, String[] titles, int selectedIndex) {
        List<ShopGoodsInfoSelecteEntity> items = new ArrayList<>();
        for (int index = 0; index < types.length; index++) {
            ShopGoodsInfoSelecteEntity item = new ShopGoodsInfoSelecteEntity();
            item.type = types[index];
            item.title = titles[index];
            if (selectedIndex == index) {
                item.isSelector = true;
            } else {
                item.isSelector = false;
            }
            items.add(item);
        }
        return items;
    }

    public static List<ShopGoodsInfoSelecteEntity> createDefaultSelectItems(int selectedIndex) {
        return buildSelectItems(
                new int[]{},
                new String[]{}, selectedIndex);
    }

    public static List<ShopGoodsInfoSelecteEntity> createAltSelectItems(int selectedIndex) {
        return buildSelectItems(new int[]{},
                new String[]{}, selectedIndex);
    }
}
