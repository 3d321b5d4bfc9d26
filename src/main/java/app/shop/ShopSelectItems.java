package app.shop;

import com.lorlavik.module.shop.entity.ShopGoodsInfoSelecteEntity;

import java.util.ArrayList;
import java.util.List;

public class ShopSelectItems {

    public static List<ShopGoodsInfoSelecteEntity> createSelectItems(int i) {
        return buildSelectItems(
                new int[]{},
                new String[]{}, i);
    }

    private static List<ShopGoodsInfoSelecteEntity> buildSelectItems(int[] iArr, String[] strArr, int i) {
        List<ShopGoodsInfoSelecteEntity> arrayList = new ArrayList<>();
        for (int i2 = 0; i2 < iArr.length; i2++) {
            ShopGoodsInfoSelecteEntity shopGoodsInfoSelecteEntity = new ShopGoodsInfoSelecteEntity();
            shopGoodsInfoSelecteEntity.type = iArr[i2];
            shopGoodsInfoSelecteEntity.title = strArr[i2];
            if (i == i2) {
                shopGoodsInfoSelecteEntity.isSelector = true;
            } else {
                shopGoodsInfoSelecteEntity.isSelector = false;
            }
            arrayList.add(shopGoodsInfoSelecteEntity);
        }
        return arrayList;
    }

    public static List<ShopGoodsInfoSelecteEntity> createDefaultSelectItems(int i) {
        return buildSelectItems(
                new int[]{},
                new String[]{}, i);
    }

    public static List<ShopGoodsInfoSelecteEntity> createAltSelectItems(int i) {
        return buildSelectItems(new int[]{},
                new String[]{}, i);
    }
}
