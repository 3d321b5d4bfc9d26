/*
 * Describes one upload item. Equality and hashing use only itemId and vid, so changes to the
 * title, price or image do not affect set membership.
 */
package com.draletia.vvic.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class GYUploadItemEntity implements Serializable{

    public String itemId;
    public String title;
    public String discountPrice;
    /**
     * Gson fills this field from either the indexImgUrl or the indexImageUrl JSON key.
     */
    @SerializedName(value = "indexImgUrl", alternate = "indexImageUrl")
    public String indexImgUrl;
    public int orderMinimum;
    public String vid;



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GYUploadItemEntity that = (GYUploadItemEntity) o;
        return Objects.equals(itemId, that.itemId) &&
                Objects.equals(vid, that.vid);
    }

    @Override
    public int hashCode() {
        // A null itemId and a null vid give 0 * 31 + 0 = 0.
        int result = itemId != null ? itemId.hashCode() : 0;
        result = 31 * result + (vid != null ? vid.hashCode() : 0);
        return result;
    }
}
