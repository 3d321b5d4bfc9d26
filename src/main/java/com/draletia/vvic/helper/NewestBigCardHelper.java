/*
 * Drives one large product card. It fills a horizontal, page-snapping media list with an optional
 * video followed by the item's images, and keeps the dot indicator and the video/images tab pair
 * in step with the current page. It also handles download, share and favorite actions. bindItem
 * rebuilds mediaItems, mediaTypes and imageUrls for a new item. selectMedia is the shared path
 * reached from populating, snapping and tab clicks. Downloads reuse the collected URLs and are
 * guarded by the downloading flag.
 */
package com.draletia.vvic.helper;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.common.player.JZVideoPlayerStandard;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.NewestBigCardMediaAdapter;
import com.draletia.vvic.adapter.VideoAttentionAdapter;
import com.draletia.vvic.databinding.ItemNewestBigCardBinding;
import com.draletia.vvic.entity.NUAttentionInfoEntity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.manager.FileDownloadManager;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.mvp.presenter.ProductDetailPresenter4;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import app.prefs.SharedPrefs;
import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上新大图 helper
 */
public class NewestBigCardHelper {
    /**
     * Fully qualified activity name handed to UploadManager whenever a share starts.
     */
    private static final String ACTIVITY_CLASS_NAME = "com.draletia.vvic.activity.NewestBigCardActivity";
    /**
     * Preference key: while it is absent the upload guide is still due, and the first share stores
     * false.
     */
    private static final String GUIDE_KEY = "key_new_user_upload_guide";
    private Context context;
    private LifecycleOwner lifecycleOwner;
    private ItemNewestBigCardBinding binding;
    /**
     * True from the start of a download until it completes or is cancelled; a tap in between only
     * shows a please-wait toast.
     */
    public boolean downloading = false;
    private int currentPosition = -1;
    private VideoAttentionAdapter playerController;
    /**
     * Pager contents in display order: the video, when present, at position 0, then one entry per
     * image.
     */
    private List<NewestBigCardMediaAdapter.MediaItem> mediaItems = new ArrayList<>();
    /**
     * Holds at most one 1 (video) and one 0 (images), so a size above 1 means both kinds exist and
     * the tab pair is shown.
     */
    private List<Integer> mediaTypes = new ArrayList<>();
    private String videoUrl;
    /**
     * Image URLs in display order; they are downloaded after the video.
     */
    private List<String> imageUrls = new ArrayList<>();
    private NUAttentionInfoEntity.Item item;
    private Drawable uncollectIcon;
    public NewestBigCardMediaAdapter mediaAdapter;

    public NewestBigCardHelper(Context context, LifecycleOwner owner, ItemNewestBigCardBinding binding) {
        this.context = context;
        this.lifecycleOwner = owner;
        this.binding = binding;
        setupRecycler();
    }

    /**
     * Explains why file access is needed. Only the right button requests storage permissions, and
     * the download starts once they are granted.
     */
    private void showPermissionDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setContent(context.getString(R.string.m_base_str_permissions_explanation_files));
        builder.setRightText(context.getString(R.string.lib_base_str_authorize));
        builder.setLeftText(context.getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        builder.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                PermissionHelper.requestStoragePermissions(context, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        downloadMedia();
                    }
                });
            }
        });
        builder.build().show();
    }

    private void shareNewestCard(ProductDetailEntity bean) {
        UploadManager.getInstance().bind(context, lifecycleOwner);
        // The guide flag is read before markGuideShown stores false, so only the first share
        // passes true.
        UploadManager.getInstance().startUpload(item.id, bean.item, item.shopName, "", true, ACTIVITY_CLASS_NAME, shouldShowUploadGuide());
        markGuideShown();
    }

    /**
     * Builds one dot whose look follows its selected state. The tag holds the image index that
     * updateIndicatorState compares with an image's sortOrder.
     */
    private ImageView createPositionIndicator(int index) {
        ImageView dot = new ImageView(context);
        Drawable selected = ResourcesCompat.getDrawable(context.getResources(), R.drawable.lib_base_ov_f8406e_s8dp,null);
        Drawable unselected = ResourcesCompat.getDrawable(context.getResources(), R.drawable.lib_base_ov_9c9c9c_s8pd, null);

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{-android.R.attr.state_selected}, unselected);

        dot.setImageDrawable(drawable);
        dot.setTag(index);
        dot.setScaleType(ImageView.ScaleType.CENTER);
        dot.setAdjustViewBounds(true);
        return dot;
    }

    private void populateMedia() {
        // Lists and dots are cleared first so a newly bound item is not appended to the previous
        // one.
        mediaItems.clear();
        mediaTypes.clear();
        imageUrls.clear();
        binding.leftLayout.removeAllViews();
        if (item == null) return;

        if (!TextUtils.isEmpty(item.videoUrl)) {
            NewestBigCardMediaAdapter.VideoMediaItem videoMediaItem = new NewestBigCardMediaAdapter.VideoMediaItem();

            // Type 1 marks video, and it is added before the images so it sits at pager position
            // 0.
            videoMediaItem.itemType = 1;
            videoMediaItem.url = item.videoUrl;
            videoMediaItem.coverUrl = item.videoImgUrl;
            videoMediaItem.sortOrder = 0;
            mediaItems.add(videoMediaItem);
            mediaTypes.add(1);

            videoUrl = item.videoUrl;
        }

        if (EmptyCheckUtils.isListNotEmpty(item.imgs)) {
            List<String> imgs = item.imgs;
            for (int i = 0; i < imgs.size(); i++) {
                String img = imgs.get(i);
                NewestBigCardMediaAdapter.MediaItem mediaItem = new NewestBigCardMediaAdapter.MediaItem();
                mediaItem.itemType = 0;
                mediaItem.url = img;
                // sortOrder counts images only. For example, with a video and three images, the
                // images occupy positions 1 to 3 with sortOrders 0 to 2.
                mediaItem.sortOrder = i;
                mediaItems.add(mediaItem);
                binding.leftLayout.addView(createPositionIndicator(i));
                imageUrls.add(img);
            }
            // Added once after the loop, not once per image.
            mediaTypes.add(0);
        }
        // Only when a video and images are both present does the tab pair show; with a single kind
        // it is hidden.
        if (mediaTypes.size() > 1) {
            binding.rightLayout.setVisibility(View.VISIBLE);
            binding.videoText.setVisibility(mediaTypes.contains(1) ? View.VISIBLE : View.GONE);
            binding.salesText.setVisibility(mediaTypes.contains(0) ? View.VISIBLE : View.GONE);
        } else {
            binding.rightLayout.setVisibility(View.GONE);
        }
        // Resets the tabs and dots to the first page; with no media, only currentPosition changes.
        selectMedia(0);
    }

    private void downloadMedia() {
        // There is nothing to fetch when there is neither a video nor any image.
        if (TextUtils.isEmpty(videoUrl) && EmptyCheckUtils.isCollectionEmpty(imageUrls)) {
            ToastUtils.showToast(R.string.str_video_img_res_not_exist);
            return;
        }

        final boolean hasVideo = !TextUtils.isEmpty(videoUrl);

        if (downloading) {
            if (hasVideo) {
                ToastUtils.showToast(R.string.str_video_and_img_downloading_please_later);
            } else {
                ToastUtils.showToast(R.string.str_img_downloading_please_later);
            }
            return;
        }

        // Set before start so that a repeat tap while the manager is starting is also rejected.
        downloading = true;

        // Video first, then images, matching the pager order.
        List<String> urls = new ArrayList<>();
        if (hasVideo) {
            urls.add(videoUrl);
        }
        urls.addAll(imageUrls);
        File dir;
        // Android 11 (API 30) and later use the directory that prefers external storage; older
        // releases use the default share directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir = StorageUtils.getImageShareDirPreferExternal(context);
        } else {
            dir = StorageUtils.getImageShareDir(context);
        }

        FileDownloadManager manager = new FileDownloadManager(context, dir, urls);
        // The bar's maximum is the manager's total, and the values from onProgress are set
        // directly against it.
        binding.progressBar.setMax(manager.getTotalSize());
        binding.progressBar.setProgress(0);

        manager.setOnDownloadListener(new FileDownloadManager.DownloadListener() {
            @Override
            public void onStart() {
                downloading = true;
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(int currentDownloaded) {
                binding.progressBar.setProgress(currentDownloaded);
            }

            @Override
            public void onComplete() {
                downloading = false;
                binding.progressBar.setVisibility(View.GONE);

                // hasVideo was captured when the download began, so the message matches what was
                // requested.
                if (hasVideo) {
                    ToastUtils.showToast(R.string.str_video_and_img_download_success_tocheck);
                } else {
                    ToastUtils.showToast(R.string.str_img_download_success_to_check);
                }
            }

            @Override
            public void onCancel() {
                downloading = false;
                binding.progressBar.setVisibility(View.GONE);
                if (hasVideo) {
                    ToastUtils.showToast(R.string.str_video_and_img_download_fail);
                } else {
                    ToastUtils.showToast(R.string.str_img_download_fail);
                }
            }
        });

        manager.start();
    }

    /**
     * Loads full product details for the bound item and starts the share with them. A null result
     * is dropped without a message, and errors show the server message.
     */
    private void fetchProductDetail() {
        new ProductDetailPresenter4(null, new ResultCallback<ProductDetailEntity>() {
            @Override
            public void onSuccess(ProductDetailEntity bean) {
                if (bean != null) {
                    shareNewestCard(bean);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showErrorToast(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                LoadingDialogManager.dismissLoading();
            }

            @Override
            public void hideLoading() {
                LoadingDialogManager.showLoadingForOwner(context, lifecycleOwner, "正在加载...", false);
            }
        }).requestDetailById(item.id);
    }

    /**
     * Dots show only on an image page and only when there are at least two images. The dot whose
     * tag equals the image's sortOrder is selected: for example, page 2 of a video plus three
     * images has sortOrder 1, which selects the second dot.
     */
    private void updateIndicatorState(NewestBigCardMediaAdapter.MediaItem current) {
        if (current.itemType == 0) {
            int childCount = binding.leftLayout.getChildCount();
            if (childCount > 1) {
                binding.leftLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < childCount; i++) {
                    View child = binding.leftLayout.getChildAt(i);
                    child.setSelected(current.sortOrder == (int) child.getTag());
                }
            } else {
                binding.leftLayout.setVisibility(View.GONE);
            }
        } else {
            binding.leftLayout.setVisibility(View.GONE);
        }
    }

    private void selectMedia(int position) {
        // Stored even when out of range, such as -1 from a snap that found no target.
        currentPosition = position;
        if (position >= 0 && position < mediaItems.size()) {
            NewestBigCardMediaAdapter.MediaItem current = mediaItems.get(position);
            // Leaving the video page releases its player so playback stops when an image is shown;
            // this expects setPlayerController to have been called.
            if (current.itemType != 1) {
                if (mediaAdapter.videoHolder != null) {
                    playerController.releasePlayer(mediaAdapter.videoHolder.videoPlayer);
                }
            }
            //bottom bar
            bindTabSwitch(current);
            //indicator
            updateIndicatorState(current);
        }

    }

    /**
     * The tags set in setupRecycler match the item types (video 1, images 0), so the tab whose tag
     * equals the current type is highlighted.
     */
    private void bindTabSwitch(NewestBigCardMediaAdapter.MediaItem current) {
        if (mediaTypes.size() > 1) {
            binding.rightLayout.setVisibility(View.VISIBLE);

            binding.videoText.setSelected((int) binding.videoText.getTag() == current.itemType);
            binding.salesText.setSelected(((int) binding.salesText.getTag() == current.itemType));

            // Click listeners are re-attached on every selection. Video jumps to position 0 and
            // images to position 1, which is the first image because the tabs only appear when a
            // video sits at 0.
            binding.videoText.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    binding.tagList.scrollToPosition(0);
                    selectMedia(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            binding.salesText.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    binding.tagList.scrollToPosition(1);
                    selectMedia(1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    private void setupRecycler() {
        mediaAdapter = new NewestBigCardMediaAdapter(context, mediaItems);
        binding.tagList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.tagList.setAdapter(mediaAdapter);
        binding.salesText.setTag(0);
        binding.videoText.setTag(1);
        // selects the media item the list snaps to
        PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // The base result may be RecyclerView.NO_POSITION; selectMedia's range check then
                // skips the view updates.
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                selectMedia(position);
                return position;
            }
        };
        snapHelper.attachToRecyclerView(binding.tagList);
    }

    /**
     * Defaults to true until markGuideShown stores false.
     */
    public static boolean shouldShowUploadGuide() {
        return SharedPrefs.getBoolean3(GUIDE_KEY, true);
    }

    private void updateFavoriteView() {
        // A favorited item shows the collected text with no icon. Otherwise the uncollected text
        // shows with uncollectIcon on the left, and there is no icon if setUncollectIcon was never
        // called.
        if (item.favorited) {
            binding.nameText.setText(R.string.product_detail_bottom_collect);
            binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            binding.nameText.setText(R.string.product_detail_bottom_uncollect);
            binding.nameText.setCompoundDrawablesWithIntrinsicBounds(uncollectIcon, null, null, null);
        }
    }

    private void updateLackVisibility(NUAttentionInfoEntity.Item item) {
        // The badge shows only when isLack is exactly "2"; null or any other value hides it.
        if (!TextUtils.isEmpty(item.isLack) && item.isLack.equals("2")) {
            binding.badgeImage.setVisibility(View.VISIBLE);
        } else {
            binding.badgeImage.setVisibility(View.GONE);
        }

    }

    public static void markGuideShown() {
        SharedPrefs.putBoolean2(GUIDE_KEY, false);
    }

    /**
     * Needs a bound item. Signed-in users go on to fetch details and share; others are sent to
     * one-key login, and the share is not continued from here.
     */
    public void onShareClick() {
        if (item == null) {
            ToastUtils.showErrorToast("商品数据异常");
            return;
        }
        if (AccountManager.getInstance().hasToken()) {
            fetchProductDetail();
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
    }

    /**
     * Requires context to be a BaseActivity because of the cast. An empty id is sent as 0, and a
     * non-numeric id makes Long.parseLong throw. On success, the local favorited flag and label
     * are updated without refetching.
     */
    public void addFavorite() {
        new FavoriteMessagePresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                ToastUtils.showToast(context.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                item.favorited = true;
                updateFavoriteView();
            }

            @Override
            public void onError(ApiError2 error) {
                if (error.getErrorCode() == 299) {
                    ToastUtils.showToast(error.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showErrorToast(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.nameText.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                binding.nameText.setEnabled(false);
            }
        }).loadFavoriteMessages(TextUtils.isEmpty(item.id) ? 0 : Long.parseLong(item.id), 0);
    }

    /**
     * Mirrors addFavorite: the id is sent as a string, and favorited is cleared on success.
     */
    public void removeFavorite() {
        new FavoriteMessagePresenter2((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                ToastUtils.showToast(context.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                item.favorited = false;
                updateFavoriteView();
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showErrorToast(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.nameText.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                binding.nameText.setEnabled(false);
            }
        }).requestByItemIds(String.valueOf(item.id));
    }


    /**
     * Does nothing without a bound item. If both read and write storage permissions are already
     * held, the download starts straight away; otherwise the explanation dialog asks first.
     */
    public void onDownloadClick() {
        if (item == null) {
            return;
        }
        if (DensityUtils.checkPermissions(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //有直接下载
            downloadMedia();
        } else {
            //没有权限去申请权限
            showPermissionDialog();
        }
    }

    /**
     * Also registers the controller as the media adapter's listener; selectMedia uses it to
     * release the video player.
     */
    public void setPlayerController(VideoAttentionAdapter playerController) {
        this.playerController = playerController;
        mediaAdapter.setListener(playerController);
    }

    public interface VideoEventListener {
        void onEvent(JZVideoPlayerStandard videoPlayerStandard);
    }

    /**
     * Must be set before bindItem for the unfavorited label to show its icon.
     */
    public void setUncollectIcon(Drawable drawable) {
        this.uncollectIcon = drawable;
    }

    /**
     * A null item clears the field and returns, leaving the views showing the previous card.
     * Otherwise the adapter gets the item first, then the shared lists are rebuilt and the badge
     * and favorite label refreshed. notifyDataSetChanged comes last so the adapter redraws from
     * the rebuilt mediaItems.
     */
    public void bindItem(NUAttentionInfoEntity.Item item) {
        this.item = item;
        if (this.item == null) {
            return;
        }
        mediaAdapter.setCurrentItem(this.item);
        populateMedia();
        updateLackVisibility(this.item);
        updateFavoriteView();
        mediaAdapter.notifyDataSetChanged();
    }
}
