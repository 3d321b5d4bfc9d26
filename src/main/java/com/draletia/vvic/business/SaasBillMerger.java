/*
 * Merges a batch of bills into an accumulated list in place. Temporary bills are appended as they
 * are; other bills are matched to a saved non-temporary bill by non-empty itemId, and unmatched
 * ones are appended. For a matched bill, each incoming item is folded into the saved bill's items:
 * type-1 items merge into the first saved type-1 entry, others match by skuId, counts are added,
 * and unmatched items are appended.
 */
package com.draletia.vvic.business;

import android.text.TextUtils;

import com.draletia.vvic.entity.SAASBillEntity;

import java.util.List;

public class SaasBillMerger {

    public void mergeBills(List<SAASBillEntity> bills,List<SAASBillEntity> saveBills){
        for (SAASBillEntity bills2:bills) {
            if (bills2.isTemp){
                saveBills.add(bills2);
            }
            else {
                int index = findExistingBillIndex(bills2,saveBills);
                if (index == -1){
                    saveBills.add(bills2);
                    continue;
                }
                List<SAASBillEntity.Item> items = bills2.items;
                // A matched bill with no items adds nothing, and when the saved bill's item list
                // is null the incoming items are dropped.
                if (items == null || items.size() == 0){
                    continue;
                }
                SAASBillEntity existingBill = saveBills.get(index);
                List<SAASBillEntity.Item> existingItems = existingBill.items;
                if (existingItems == null){
                    continue;
                }
                for (SAASBillEntity.Item item : items) {
                    if (item.type == 1){
                        // type 为 1 的条目只保留一条，数量累加
                        int cashIndex = findCashItemIndex(existingItems);
                        if (cashIndex == -1){
                            existingItems.add(item);
                        }
                        else {
                            SAASBillEntity.Item cashItem = existingItems.get(cashIndex);
                            // Example: saved type-1 count 2 plus incoming 3 gives 5.
                            cashItem.count +=item.count;
                        }
                    }
                    else {
                        int skuItemIndex = findSkuItemIndex(item.skuId,existingItems);
                        if (skuItemIndex == -1){
                            // An incoming item with an empty skuId never matches, because saved
                            // items with empty skuId are skipped, so it is appended.
                            existingItems.add(item);
                        }
                        else {
                            SAASBillEntity.Item skuItem = existingItems.get(skuItemIndex);
                            skuItem.count += item.count;
                        }
                    }
                }
            }
        }
    }

    private int findExistingBillIndex(SAASBillEntity bills, List<SAASBillEntity> saveBills){
        for (int i = 0; i < saveBills.size(); i++) {
            SAASBillEntity entity = saveBills.get(i);
                // A bill with an empty itemId never matches and is appended.
                if (!entity.isTemp && !TextUtils.isEmpty(entity.itemId) && entity.itemId.equals(bills.itemId)){
                    return i;
                }
        }
        return -1;
    }

    private int findCashItemIndex(List<SAASBillEntity.Item> items){
        for (int i = 0; i < items.size(); i++) {
            SAASBillEntity.Item item = items.get(i);
            if (item.type == 1){
                return i;
            }
        }
        return -1;
    }

    private int findSkuItemIndex(String skuId,List<SAASBillEntity.Item> items){
        for (int i = 0; i < items.size(); i++) {
            SAASBillEntity.Item item = items.get(i);
            if (!TextUtils.isEmpty(item.skuId)){
                if (item.skuId.equals(skuId)){
                    return i;
                }
            }
        }
        return -1;
    }
}
