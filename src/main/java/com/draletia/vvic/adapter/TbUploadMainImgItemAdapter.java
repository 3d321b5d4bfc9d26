/*
 * Drives a RecyclerView list of image slots for an edit page. Every entry except the last is shown
 * as a main-image row, and the last one as a vertical-image row. Each entry is an image path or an
 * empty string, and an empty string marks a slot with nothing in it. onBindViewHolder decides each
 * row's picture, label and enabled buttons, then stamps each button with its position as a tag.
 * The click handlers read that tag back and either change the shared list in place or open
 * TbUploadImgSelectorActivity. After a change they call notifyDataSetChanged, notify the listener
 * and log the tap with MinerixTracking and AnalyticsUtils.
 */
package com.draletia.vvic.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.TbUploadImgSelectorActivity;
import com.draletia.vvic.entity.TbUploadEditInfoEntity;

import java.util.List;

/**
 * The list is not copied, so every swap or clear made here changes the list object the caller
 * passed in. Rows are identified purely by index into it.
 */
public class TbUploadMainImgItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_MAIN = 1;
    public static final int VIEW_TYPE_VERTICAL = 2;

    /**
     * Both colours are parsed once in the constructor. Enabled labels use textColor and disabled
     * labels use unableColor.
     */
    private int unableColor;
    private int textColor;
    /**
     * Holds the delete confirmation dialog while it is showing. It is reset to null when the
     * dialog is dismissed through dismissDialog().
     */
    private Dialog dialog;
    private List<String> images;
    private Context context;
    private int imageType;
    private String uploadKey;
    private OnItemOperateListener listener;
    /**
     * Supplies target sizes when opening the selector. Main rows read main_image_w/h and the
     * vertical row reads long_image_w/h. It must be non-null before any add or edit tap, because
     * its fields are read directly.
     */
    private TbUploadEditInfoEntity.CropImgWidthHeight cropSize;

    /**
     * Every call arrives after the list has already been changed and notifyDataSetChanged has run.
     * The two move callbacks receive the old and the new index.
     */
    public interface OnItemOperateListener {

        void onItemChanged(int position);

        void onItemDeleted(int position);

        void onItemMovedUp(int position, int newPosition);

        void onItemMovedDown(int position, int newPosition);
    }

    public TbUploadMainImgItemAdapter(Context context, List<String> images, int imageType, String uploadKey, TbUploadEditInfoEntity.CropImgWidthHeight cropSize) {
        this.context = context;
        this.images = images;
        this.imageType = imageType;
        this.uploadKey = uploadKey;
        this.cropSize = cropSize;
        this.textColor = Color.parseColor("#333333");
        this.unableColor = Color.parseColor("#D0D0D0");
    }

    /**
     * Each button's listener is attached once, when the holder is created, and reads the row's
     * position from the button's tag. This works because onBindViewHolder rewrites every tag on
     * each bind.
     */
    class MainImgHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.tv_info)
        TextView mInfoTv;
        @Bind(R.id.ll_up)
        LinearLayout mUpLayout;
        @Bind(R.id.tv_up)
        TextView mUpTv;
        @Bind(R.id.iv_up)
        ImageView mUpIv;
        @Bind(R.id.ll_down)
        LinearLayout mDownLayout;
        @Bind(R.id.tv_down)
        TextView mDownTv;
        @Bind(R.id.iv_down)
        ImageView mDownIv;
        @Bind(R.id.ll_change)
        LinearLayout mChangeLayout;
        @Bind(R.id.tv_change)
        TextView mChangeTv;
        @Bind(R.id.iv_change)
        ImageView mChangeIv;
        @Bind(R.id.ll_delete)
        LinearLayout mDeleteLayout;
        @Bind(R.id.tv_delete)
        TextView mDeleteTv;
        @Bind(R.id.iv_delete)
        ImageView mDeleteIv;
        @Bind(R.id.tv_empty)
        TextView mEmptyTv;

        public MainImgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Up is made clickable only for a filled row that is not at index 0. So position - 1
            // here is at least 0 whenever a tap gets through.
            mUpLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag holds a boxed Integer set in onBindViewHolder. It is turned back
                    // into an int through its string form.
                    int position = Integer.parseInt(view.getTag().toString());
                    // Passes the list, this index and the one above it to DensityUtils.swap.
                    // notifyDataSetChanged then rebinds every row, so labels, button states and
                    // tags all follow the new order. For example, a tap on index 2 reports
                    // onItemMovedUp(2, 1).
                    DensityUtils.swap(images, position, position - 1);
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onItemMovedUp(position, position - 1);
                    }

                    MinerixTracking.trackClick(context, "up", null);
                    AnalyticsUtils.onEvent(context, "firstPic_edit_page", "click", "up");
                }
            });

            // Down is made clickable only for filled main rows that are not at index size - 2.
            // That keeps a main image from being moved into the vertical slot in those cases. A
            // tap on index 1 reports onItemMovedDown(1, 2).
            mDownLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = Integer.parseInt(view.getTag().toString());
                    DensityUtils.swap(images, position, position + 1);
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onItemMovedDown(position, position + 1);
                    }

                    MinerixTracking.trackClick(context, "down", null);
                    AnalyticsUtils.onEvent(context, "firstPic_edit_page", "click", "down");
                }
            });

            // The same button serves two purposes. A filled slot asks to confirm deletion (the
            // prompt asks whether to delete this main image). An empty slot opens the selector to
            // add an image at this position, sized with the main-image crop width and height.
            mDeleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = Integer.parseInt(view.getTag().toString());
                    if (!TextUtils.isEmpty(images.get(position))) {
                        showDeleteDialog(position, "确认删除这张主图吗？");
                    } else {
                        TbUploadImgSelectorActivity.start(context, uploadKey, imageType, position, cropSize.main_image_w, cropSize.main_image_h);

                        MinerixTracking.trackClick(context, "add", null);
                        AnalyticsUtils.onEvent(context, "firstPic_edit_page", "click", "add");
                    }
                }
            });

            // Edit is clickable only when the slot holds an image. It reopens the selector for
            // this same position.
            mChangeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = Integer.parseInt(view.getTag().toString());
                    TbUploadImgSelectorActivity.start(context, uploadKey, imageType, position, cropSize.main_image_w, cropSize.main_image_h);

                    MinerixTracking.trackClick(context, "edit", null);
                    AnalyticsUtils.onEvent(context, "firstPic_edit_page", "click", "edit");
                }
            });
        }
    }

    /**
     * The vertical row has no up or down buttons, so it is never moved. It always stays the last
     * entry of the list.
     */
    class VerticalImgHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.ll_change)
        LinearLayout mChangeLayout;
        @Bind(R.id.tv_change)
        TextView mChangeTv;
        @Bind(R.id.iv_change)
        ImageView mChangeIv;
        @Bind(R.id.ll_delete)
        LinearLayout mDeleteLayout;
        @Bind(R.id.tv_delete)
        TextView mDeleteTv;
        @Bind(R.id.iv_delete)
        ImageView mDeleteIv;
        @Bind(R.id.tv_empty)
        TextView mEmptyTv;

        public VerticalImgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // Works like the main row's delete/add button, but with its own prompt text. The add
            // path uses the long-image crop size instead of the main one.
            mDeleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = Integer.parseInt(view.getTag().toString());
                    if (!TextUtils.isEmpty(images.get(position))) {
                        showDeleteDialog(position, "确认删除这张竖图吗？");
                    } else {
                        TbUploadImgSelectorActivity.start(context, uploadKey, imageType, position, cropSize.long_image_w, cropSize.long_image_h);

                        MinerixTracking.trackClick(context, "add", null);
                        AnalyticsUtils.onEvent(context, "firstPic_edit_page", "click", "add");
                    }
                }
            });

            // Reopens the selector for the vertical slot, sized with long_image_w and
            // long_image_h.
            mChangeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = Integer.parseInt(view.getTag().toString());
                    TbUploadImgSelectorActivity.start(context, uploadKey, imageType, position, cropSize.long_image_w, cropSize.long_image_h);

                    MinerixTracking.trackClick(context, "edit", null);
                    AnalyticsUtils.onEvent(context, "firstPic_edit_page", "click", "edit");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    // The last item is the vertical image, all others are main images
    @Override
    public int getItemViewType(int position) {
        // The type depends only on position against the current size. For a list of 6 entries,
        // index 5 is vertical and indices 0 to 4 are main.
        if (position == images.size() - 1) {
            return VIEW_TYPE_VERTICAL;
        } else {
            return VIEW_TYPE_MAIN;
        }
    }

    /**
     * Every call sets each enabled state, colour, icon and tag explicitly. Recycled holders
     * therefore carry no leftover state from the row they showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String image = images.get(position);
        if (holder instanceof MainImgHolder) {
            MainImgHolder mainImgHolder = (MainImgHolder) holder;
            // A filled slot hides the empty hint and loads the URL that DensityUtils builds from
            // imageType and the stored path. The same grey drawable serves as both placeholder
            // arguments.
            if (!TextUtils.isEmpty(image)) {
                mainImgHolder.mEmptyTv.setVisibility(View.GONE);
                String imageUrl = DensityUtils.getImageUrl(imageType, image);
                ImageLoader.getInstance().loadUrlWithPlaceholders(context, imageUrl, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp).into(mainImgHolder.mImageView);
            } else {
                mainImgHolder.mEmptyTv.setVisibility(View.VISIBLE);
                mainImgHolder.mImageView.setImageResource(R.drawable.lib_common_image_placeholder);
            }

            // Index 0 is labelled as the cover image. Index size - 2 always gets the fixed label
            // 图5 (white-background image), whatever its number. With six entries that is index 4,
            // the fifth picture.
            if (position == 0) {
                mainImgHolder.mInfoTv.setText("图1  (封面图)");
            } else if (position == images.size() - 2) {
                mainImgHolder.mInfoTv.setText("图5  (白底图)");
            } else {
                // Other rows are numbered from one. For example, index 2 shows 图3.
                mainImgHolder.mInfoTv.setText(String.format("图%s", (position + 1)));
            }

            // An empty slot can only be added to. Up, down and edit are disabled, and the delete
            // button becomes an enabled add button.
            if (TextUtils.isEmpty(image)) {
                mainImgHolder.mUpLayout.setClickable(false);
                mainImgHolder.mUpTv.setTextColor(unableColor);
                mainImgHolder.mUpIv.setImageResource(R.drawable.tb_upload_up_unable);

                mainImgHolder.mDownLayout.setClickable(false);
                mainImgHolder.mDownTv.setTextColor(unableColor);
                mainImgHolder.mDownIv.setImageResource(R.drawable.tb_upload_down_unable);

                mainImgHolder.mDeleteLayout.setClickable(true);
                mainImgHolder.mDeleteTv.setText("添加");
                mainImgHolder.mDeleteTv.setTextColor(textColor);
                mainImgHolder.mDeleteIv.setImageResource(R.drawable.tb_upload_add_enable);

                mainImgHolder.mChangeLayout.setClickable(false);
                mainImgHolder.mChangeTv.setTextColor(unableColor);
                mainImgHolder.mChangeIv.setImageResource(R.drawable.tb_upload_edit_unable);
            } else {
                // Index 0 is tested before size - 2, so in a two-entry list the single main row
                // takes this branch.
                if (position == 0) {
                    mainImgHolder.mUpLayout.setClickable(false);
                    mainImgHolder.mUpTv.setTextColor(unableColor);
                    mainImgHolder.mUpIv.setImageResource(R.drawable.tb_upload_up_unable);

                    mainImgHolder.mDownLayout.setClickable(true);
                    mainImgHolder.mDownTv.setTextColor(textColor);
                    mainImgHolder.mDownIv.setImageResource(R.drawable.tb_upload_down_enable);
                } else if (position == images.size() - 2) {
                    mainImgHolder.mUpLayout.setClickable(true);
                    mainImgHolder.mUpTv.setTextColor(textColor);
                    mainImgHolder.mUpIv.setImageResource(R.drawable.tb_upload_up_enable);

                    mainImgHolder.mDownLayout.setClickable(false);
                    mainImgHolder.mDownTv.setTextColor(unableColor);
                    mainImgHolder.mDownIv.setImageResource(R.drawable.tb_upload_down_unable);
                } else {
                    mainImgHolder.mUpLayout.setClickable(true);
                    mainImgHolder.mUpTv.setTextColor(textColor);
                    mainImgHolder.mUpIv.setImageResource(R.drawable.tb_upload_up_enable);

                    mainImgHolder.mDownLayout.setClickable(true);
                    mainImgHolder.mDownTv.setTextColor(textColor);
                    mainImgHolder.mDownIv.setImageResource(R.drawable.tb_upload_down_enable);
                }

                // Delete is disabled at index 0, so a filled cover image can be replaced through
                // edit but never cleared.
                mainImgHolder.mDeleteTv.setText("删除");
                if (position == 0) {
                    mainImgHolder.mDeleteLayout.setClickable(false);
                    mainImgHolder.mDeleteTv.setTextColor(unableColor);
                    mainImgHolder.mDeleteIv.setImageResource(R.drawable.tb_upload_del_unable);
                } else {
                    mainImgHolder.mDeleteLayout.setClickable(true);
                    mainImgHolder.mDeleteTv.setTextColor(textColor);
                    mainImgHolder.mDeleteIv.setImageResource(R.drawable.tb_upload_del_enable);
                }

                // setClickable(false) on the other buttons makes them ignore taps even though
                // their listeners stay attached. Edit is turned back on here for any filled slot.
                mainImgHolder.mChangeLayout.setClickable(true);
                mainImgHolder.mChangeTv.setTextColor(textColor);
                mainImgHolder.mChangeIv.setImageResource(R.drawable.tb_upload_edit_enable);
            }

            // Tags are rewritten on every bind so the click handlers act on the row's current
            // index, not the one it had when the holder was created.
            mainImgHolder.mUpLayout.setTag(position);
            mainImgHolder.mDownLayout.setTag(position);
            mainImgHolder.mDeleteLayout.setTag(position);
            mainImgHolder.mChangeLayout.setTag(position);
        } else {
            VerticalImgHolder verticalImgHolder = (VerticalImgHolder) holder;
            // The vertical row's delete/add button is always clickable with the normal colour.
            // Only its label and icon switch between delete and add.
            verticalImgHolder.mDeleteLayout.setClickable(true);
            verticalImgHolder.mDeleteTv.setTextColor(textColor);

            // A filled vertical slot loads its image and enables edit. An empty one shows the
            // placeholder and hint, and disables edit.
            if (!TextUtils.isEmpty(image)) {
                verticalImgHolder.mEmptyTv.setVisibility(View.GONE);
                String imageUrl = DensityUtils.getImageUrl(imageType, image);
                ImageLoader.getInstance().loadUrlWithPlaceholders(context, imageUrl, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp).into(verticalImgHolder.mImageView);

                verticalImgHolder.mChangeLayout.setClickable(true);
                verticalImgHolder.mChangeTv.setTextColor(textColor);
                verticalImgHolder.mChangeIv.setImageResource(R.drawable.tb_upload_edit_enable);

                verticalImgHolder.mDeleteTv.setText("删除");
                verticalImgHolder.mDeleteIv.setImageResource(R.drawable.tb_upload_del_enable);
            } else {
                verticalImgHolder.mEmptyTv.setVisibility(View.VISIBLE);
                verticalImgHolder.mImageView.setImageResource(R.drawable.lib_common_image_placeholder);

                verticalImgHolder.mChangeLayout.setClickable(false);
                verticalImgHolder.mChangeTv.setTextColor(unableColor);
                verticalImgHolder.mChangeIv.setImageResource(R.drawable.tb_upload_edit_unable);

                verticalImgHolder.mDeleteTv.setText("添加");
                verticalImgHolder.mDeleteIv.setImageResource(R.drawable.tb_upload_add_enable);
            }

            // Only the two buttons that exist on this row get the position tag.
            verticalImgHolder.mDeleteLayout.setTag(position);
            verticalImgHolder.mChangeLayout.setTag(position);
        }
    }

    /**
     * Any viewType other than VIEW_TYPE_MAIN gets the vertical layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_MAIN) {
            // Inflating with a null parent means the root's layout_ attributes in this layout are
            // not applied.
            View view = View.inflate(context, R.layout.tb_upload_rect_img_item_layout, null);
            return new MainImgHolder(view);
        } else {
            View view = View.inflate(context, R.layout.tb_upload_vertical_img_item_layout, null);
            return new VerticalImgHolder(view);
        }
    }

    /**
     * A new dialog is created only when none exists or the last one is not showing. A second tap
     * while it is open changes nothing.
     */
    private void showDeleteDialog(final int position, String msg) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new DialogFactory().createMessageDialog(context, "删除", msg, "取消", "确定", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissDialog();
                }

                @Override
                public void onConfirm() {
                    dismissDialog();

                    // The slot is cleared to an empty string, not removed. The item count and
                    // every other index stay the same, and the row turns into an add slot when it
                    // is bound again.
                    images.set(position, "");
                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.onItemDeleted(position);
                    }

                    MinerixTracking.trackClick(context, "delete", null);
                    AnalyticsUtils.onEvent(context, "firstPic_edit_page", "click", "delete");
                }
            });
        }
    }

    /**
     * The listener may stay null. Each callback site checks it before calling.
     */
    public void setListener(OnItemOperateListener listener) {
        this.listener = listener;
    }

    /**
     * The field is reset only when the dialog was showing. This lets the next delete tap build a
     * fresh dialog for its own position and message.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
