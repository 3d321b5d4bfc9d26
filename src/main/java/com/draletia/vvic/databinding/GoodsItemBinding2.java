/*
 * Binds an item layout whose root is a CardConstraintLayout and hands its check box, square image,
 * title, price view and minimum-order text to BulkUploadItemBinding by slot. The constructor maps
 * the views once, clears the root tag and calls invalidateAll, which sets the pending flag and
 * schedules a rebind. executeBindings only clears that flag, because no variables are bound.
 * hasPendingBindings reports the flag, so it becomes false after the first executeBindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;

public class GoodsItemBinding2 extends BulkUploadItemBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Maps each view id to its slot in the array returned by mapBindings; slot 0 is left for
        // the root.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_check_box, 1);
        VIEWS_WITH_IDS.put(R.id.iv_image, 2);
        VIEWS_WITH_IDS.put(R.id.tv_title, 3);
        VIEWS_WITH_IDS.put(R.id.goods_price_view, 4);
        VIEWS_WITH_IDS.put(R.id.tv_order_minimum, 5);
    }

    @NonNull
    private final CardConstraintLayout _internalCallbackOnCheckedChanged;
    private long _internalCallbackOnScrolls;

    public GoodsItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private GoodsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] child) {
        // Views are passed in the parent constructor's order, not slot order: slot 4 is
        // goods_price_view, slot 1 iv_check_box, slot 2 iv_image, slot 5 tv_order_minimum and slot
        // 3 tv_title.
        super(bindingComponent, root, 0, (GoodsPriceView) child[4], (ImageView) child[1], (SquareImageView) child[2], (TextView) child[5], (TextView) child[3]);
        this._internalCallbackOnScrolls = -1L;
        this._internalCallbackOnCheckedChanged = (CardConstraintLayout) child[0];
        this._internalCallbackOnCheckedChanged.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            _internalCallbackOnScrolls = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object currentBinderLocal, int orientation) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_internalCallbackOnScrolls == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            _internalCallbackOnScrolls = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object data) {
        return true;
    }
}
