/*
 * Overlay frame that switches a screen between loading, network-error, load-failure and empty
 * states, and also shows skeleton placeholders for a RecyclerView or a single view. Each state
 * view sits in a ViewStub that is inflated on its first show call; after that the view is only
 * toggled between VISIBLE and GONE. Show methods make this frame clickable and focusable, and hide
 * methods clear both flags. Skeleton methods store the RecyclerView, its decoration and the
 * SkeletonScreen, so that showLoading, hideLoading, showSkeleton and hideSkeleton can reuse them.
 */
package com.lorlavik.lib.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.R;
import com.lorlavik.lib.ui.skeleton.SkeletonBuilder;
import com.lorlavik.lib.ui.skeleton.SkeletonScreen;
import com.lorlavik.lib.ui.view.LoadingCircleView;

public class VVICStateView extends FrameLayout {

    private ViewStub loadingStub;
    private ViewStub networkErrorStub;
    private ViewStub loadFailureStub;
    private View loadingView;
    private View networkErrorView;
    private View loadFailureView;

    private LoadingCircleView loadingCircleView;
    private View emptyView;
    private ViewStub emptyStub;
    /**
     * Loading circle size comes from attributes; a 0 in either value keeps the size from the
     * loading layout.
     */
    private float loadingWidth;
    private float loadingHeight;

    private SkeletonScreen skeletonScreen;
    private RecyclerView.ItemDecoration itemDecoration;
    private RecyclerView recyclerView;

    public VVICStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private SkeletonScreen buildSkeleton(RecyclerView rv, RecyclerView.Adapter adapter, @LayoutRes int layoutRes, RecyclerView.ItemDecoration decoration) {
        recyclerView = rv;
        // A null decoration removes the one stored earlier. A non-null one replaces it: it is
        // stored and added, and hideSkeleton and showSkeleton toggle it.
        if (itemDecoration != null) {
            rv.removeItemDecoration(itemDecoration);
        }
        itemDecoration = decoration;
        if (decoration != null) {
            rv.addItemDecoration(decoration);
        }
        // Ten placeholder items from layoutRes, with shimmer off, are displayed right away. The
        // screen is kept so that later showLoading calls reuse it.
        skeletonScreen = SkeletonBuilder.bindRecyclerView(rv)
                .adapter(adapter)
                .shimmer(false)
                .angle(30)
                .frozen(true)
                .duration(1200)
                .count(10)
                .load(layoutRes).show();
        return skeletonScreen;
    }

    private void initView(Context context, AttributeSet attrs) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The root layout supplies the default loading, network-error and load-failure stubs.
        LayoutInflater.from(context).inflate(R.layout.lib_ui_vvic_state_root_view, this, true);
        loadingStub = (ViewStub) findViewById(R.id.vs_loading);
        networkErrorStub = (ViewStub) findViewById(R.id.vs_network_error);
        loadFailureStub = (ViewStub) findViewById(R.id.vs_load_failure);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_vvic_state_view);

        loadingWidth = ta.getDimension(R.styleable.lib_ui_vvic_state_view_lib_ui_loading_view_width, 0);
        loadingHeight = ta.getDimension(R.styleable.lib_ui_vvic_state_view_lib_ui_loading_view_height, 0);

        // emptyStub is only ever set from this attribute or from setEmptyViewLayout.
        int emptyResLayout = ta.getResourceId(R.styleable.lib_ui_vvic_state_view_lib_ui_empty_view, 0);
        if (emptyResLayout != 0) {
            emptyStub = new ViewStub(context, emptyResLayout);
            addView(emptyStub);
        }
        int networkErrorResLayout = ta.getResourceId(R.styleable.lib_ui_vvic_state_view_lib_ui_network_error_view, 0);
        // A network-error layout attribute replaces the stub found in the root layout with a new
        // one added as the last child, so later inflation uses the attribute's layout. The
        // load-failure attribute below works the same way.
        if (networkErrorResLayout != 0) {
            networkErrorStub = new ViewStub(context, networkErrorResLayout);
            addView(networkErrorStub);
        }
        int loadFailureResLayout = ta.getResourceId(R.styleable.lib_ui_vvic_state_view_lib_ui_load_failure_view, 0);
        if (loadFailureResLayout != 0) {
            loadFailureStub = new ViewStub(context, loadFailureResLayout);
            addView(loadFailureStub);
        }

        ta.recycle();
    }

    public SkeletonScreen showSkeletonWithLayout(RecyclerView rv, RecyclerView.Adapter adapter, @LayoutRes int layoutRes, RecyclerView.ItemDecoration decoration) {
        return buildSkeleton(rv, adapter, layoutRes, decoration);
    }

    public SkeletonScreen showGridSkeleton(RecyclerView rv, RecyclerView.Adapter adapter, RecyclerView.ItemDecoration decoration) {
        // The grid and list variants differ only in the placeholder item layout passed to
        // buildSkeleton.
        return buildSkeleton(rv, adapter, R.layout.lib_ui_skeleton_rv_grid_item_layout2, decoration);
    }

    public SkeletonScreen showListSkeleton(RecyclerView rv, RecyclerView.Adapter adapter, RecyclerView.ItemDecoration decoration) {
        return buildSkeleton(rv, adapter, R.layout.lib_ui_skeleton_rv_list_item_layout, decoration);
    }

    public SkeletonScreen showSkeletonOnView(View contentView, @LayoutRes int layoutRes) {
        // View skeletons are not tied to recyclerView or itemDecoration; they only replace
        // skeletonScreen, so showLoading and hideLoading act on this one afterwards.
        skeletonScreen = SkeletonBuilder.bindView(contentView)
                .load(layoutRes)
                .shimmer(false)
                .duration(1200)
                .color(R.color.shimmer_color)
                .angle(0).show();
        return skeletonScreen;
    }

    public void hideEmptyView() {
        if (null != emptyView && emptyView.getVisibility() == View.VISIBLE) {
            // Clears the flags set by the show methods, even when another state view is still
            // visible.
            setClickable(false);
            setFocusable(false);
            emptyView.setVisibility(GONE);
        }
    }

    public void hideLoadFailureView() {
        if (null != loadFailureView && loadFailureView.getVisibility() == View.VISIBLE) {
            setClickable(false);
            setFocusable(false);
            loadFailureView.setVisibility(GONE);
        }
    }

    public void hideLoading() {
        // A second call does nothing to the loading view. The skeleton is hidden whenever one was
        // built, whether or not the loading view was showing.
        if (null != loadingView && loadingView.getVisibility() == View.VISIBLE) {
            setClickable(false);
            setFocusable(false);
            if (null != loadingCircleView) {
                loadingCircleView.clearAnimation();
            }
            loadingView.setVisibility(GONE);
        }
        if (null != skeletonScreen) {
            hideSkeleton();
        }
    }

    public void hideNetworkError() {
        if (null != networkErrorView && networkErrorView.getVisibility() == View.VISIBLE) {
            setClickable(false);
            setFocusable(false);
            networkErrorView.setVisibility(GONE);
        }
    }

    public void hideSkeleton() {
        if (null != skeletonScreen) {
            // The decoration stored by buildSkeleton is detached while the skeleton is hidden, and
            // showSkeleton reattaches it.
            if (null != itemDecoration && null != recyclerView) {
                recyclerView.removeItemDecoration(itemDecoration);
            }
            skeletonScreen.hide();
        }
    }

    public void showEmptyView(EmptyViewListener emptyViewListener) {
        if (null == emptyView) {
            // The first call requires emptyStub, set from the lib_ui_empty_view attribute or from
            // setEmptyViewLayout.
            emptyView = emptyStub.inflate();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        setClickable(true);
        setFocusable(true);
        emptyView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        if (null != emptyViewListener) {
            // The listener is told on every show, not only on first inflation, and always receives
            // the same view instance.
            emptyViewListener.onEmptyViewShown(emptyView);
        }
    }

    public View showLoadFailure(final ReloadClickListener reloadClickListener, int bgColor) {
        if (loadFailureView == null) {
            loadFailureView = loadFailureStub.inflate();
        } else {
            loadFailureView.setVisibility(View.VISIBLE);
        }
        setClickable(true);
        setFocusable(true);
        // The inflated layout needs a Button with id btn_reload. Each call replaces its click
        // listener, and a null listener hides the button.
        Button reload = (Button) loadFailureView.findViewById(R.id.btn_reload);
        if (null != reloadClickListener) {
            reload.setVisibility(View.VISIBLE);
            reload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    reloadClickListener.onReloadClick(v);
                }
            });
        } else {
            reload.setVisibility(View.GONE);
        }
        loadFailureView.setBackgroundColor(bgColor);
        return loadFailureView;
    }

    public void showLoadFailureDefault(final ReloadClickListener reloadClickListener) {
        showLoadFailure(reloadClickListener, Color.parseColor("#F5F5F5"));
    }

    public void showLoading() {
        // Once any skeleton has been built, showLoading shows it instead of the spinner. It keeps
        // doing so for the life of this view, because skeletonScreen is never cleared.
        if (null != skeletonScreen) {
            showSkeleton();
        } else {
            showLoadingWithColor(Color.parseColor("#F5F5F5"));
        }
    }

    public void showLoadingWithColor(int bgColor) {
        // Default sweep duration is 200, passed on to startSweepIn.
        showLoadingAnimated(bgColor, 200);
    }

    public void showLoadingAnimated(int bgColor, int duration) {
        if (loadingView == null) {
            loadingView = loadingStub.inflate();
        } else {
            loadingView.setVisibility(View.VISIBLE);
        }
        setClickable(true);
        setFocusable(true);
        // The circle is looked up on every show. The cast of its params requires its parent in the
        // loading layout to be a RelativeLayout.
        loadingCircleView = (LoadingCircleView) loadingView.findViewById(R.id.lcv_loading);
        if (loadingWidth != 0 && loadingHeight != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadingCircleView.getLayoutParams();
            layoutParams.width = (int) loadingWidth;
            layoutParams.height = (int) loadingHeight;
            loadingCircleView.setLayoutParams(layoutParams);
        }
        loadingCircleView.startSweepIn(duration);
        loadingView.setBackgroundColor(bgColor);
    }

    public void showNetworkError(final ReloadClickListener reloadClickListener) {
        showNetworkErrorWithColor(reloadClickListener, Color.parseColor("#F5F5F5"));
    }

    public void showNetworkErrorWithColor(final ReloadClickListener reloadClickListener, int bgColor) {
        if (networkErrorView == null) {
            networkErrorView = networkErrorStub.inflate();
        } else {
            networkErrorView.setVisibility(View.VISIBLE);
        }
        setClickable(true);
        setFocusable(true);
        // Both the view and its btn_reload Button are null-checked here; without a listener the
        // button is hidden.
        if (null != networkErrorView) {
            Button reload = (Button) networkErrorView.findViewById(R.id.btn_reload);
            if (null != reload) {
                if (null != reloadClickListener) {
                    reload.setVisibility(View.VISIBLE);
                    reload.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadClickListener.onReloadClick(v);
                        }
                    });
                } else {
                    reload.setVisibility(View.GONE);
                }
            }
            networkErrorView.setBackgroundColor(bgColor);
        }
    }

    public void setEmptyViewLayout(@LayoutRes int layoutId) {
        // A 0 id is ignored. Each call adds another stub, and once emptyView has been inflated
        // showEmptyView keeps using it, so a later layout change does not take effect.
        if (layoutId != 0) {
            emptyStub = new ViewStub(getContext(), layoutId);
            addView(emptyStub);
        }
    }

    public interface ReloadClickListener {
        void onReloadClick(View view);
    }

    public interface EmptyViewListener {
        void onEmptyViewShown(View inflated);
    }

    public void showSkeleton() {
        if (null != skeletonScreen) {
            if (null != itemDecoration && null != recyclerView) {
                // Removing before adding keeps the decoration from being attached twice when it is
                // already on the RecyclerView.
                recyclerView.removeItemDecoration(itemDecoration);
                recyclerView.addItemDecoration(itemDecoration);
            }
            skeletonScreen.show();
        }
    }
}
