/*
 * Supplies the pages of a ViewPager2 on the home screen. Position 0 is always a single
 * HomeFragment, and every other position gets a fragment built from the HomeDataSource tab item at
 * that position. Tab items are either category styles or industrial clusters, and their fragments
 * are cached by name so the same name reuses one instance. Item ids come from the item's hashCode,
 * with a fixed id for the home page. containsItem uses the same rule, so the pager can keep or
 * drop saved fragments when the tab list changes.
 */
package com.draletia.vvic.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.draletia.vvic.activity.home.CategoryGoodsFragment;
import com.draletia.vvic.activity.home.HomeDataSource;
import com.draletia.vvic.activity.home.HomeFragment;
import com.draletia.vvic.activity.home.IndustrialFragmentKt;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.entity.HomeMainInfoEntity;
import com.draletia.vvic.fragment.HomeFragment2;

import java.util.HashMap;
import java.util.Iterator;

public class HomeFragmentAdapter extends FragmentStateAdapter {
    private static final String FRAGMENT_TAG = "RS_FRAGMENT";
    private final HomeDataSource dataSource;
    public HomeFragment homeFragment;
    private final HomeFragment2 host;
    /**
     * Keyed by category name or by cluster name. A category and a cluster that share a name would
     * share one entry.
     */
    private final HashMap<String, Fragment> fragmentCache = new HashMap<>();

    public HomeFragmentAdapter(@NonNull HomeFragment2 fragment, HomeDataSource dataSource) {
        super(fragment);
        this.host = fragment;
        this.dataSource = dataSource;
    }

    @Override
    public boolean containsItem(long itemId) {
        // 首页的 id 固定，其余页面的 id 与 getItemId 一样取自数据的 hashCode
        boolean isHome = ( -1229000050 == itemId );
        if( isHome ){
            return true;
        }
        // Each current tab item's hashCode is compared with the id. This matches getItemId only
        // while items keep the hashCode they had when shown.
        Iterator<?> iterator = dataSource.getTabItems().iterator();
        while( iterator.hasNext()  ){
            Object next = iterator.next();
            int i = next.hashCode();
            if( i == itemId ){
                return true;
            }
        }
        return false;
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        if (position == 0) {
            // Created lazily once and kept in a public field, so every later call returns the same
            // HomeFragment.
            this.homeFragment = (this.homeFragment == null) ? (new HomeFragment()) : this.homeFragment;
            return this.homeFragment;
        }
        // The tab item at position 0 is never read here; it only counts toward getItemCount.
        Object item = dataSource.getTabItems().get(position);
        Fragment fragment = null;
        if (item instanceof HomeEntity.CategoryStyle) {
            final HomeEntity.CategoryStyle categoryStyle = (HomeEntity.CategoryStyle) item;
            if( this.fragmentCache.containsKey(  categoryStyle.name  ) ){
                fragment = this.fragmentCache.get(  categoryStyle.name  );
                // A key mapped to null is treated like a missing key: a new fragment is built and
                // stored.
                if( fragment == null ){
                    fragment = CategoryGoodsFragment.newInstance(categoryStyle);
                    this.fragmentCache.put(  categoryStyle.name , fragment  );
                }
            }else{
                fragment = CategoryGoodsFragment.newInstance(categoryStyle);
                this.fragmentCache.put(  categoryStyle.name , fragment  );
            }
        } else if (item instanceof HomeMainInfoEntity.NationalData.Industrial) {
            final HomeMainInfoEntity.NationalData.Industrial industrial = (HomeMainInfoEntity.NationalData.Industrial) item;
            if ( this.fragmentCache.containsKey(  industrial.industrialClusterName  )  ){
                fragment = this.fragmentCache.get(  industrial.industrialClusterName  );
                if( fragment == null ){
                    fragment = IndustrialFragmentKt.newIndustrialFragment( industrial );
                    this.fragmentCache.put( industrial.industrialClusterName , fragment );
                }
            }else{
                fragment = IndustrialFragmentKt.newIndustrialFragment( industrial );
                this.fragmentCache.put( industrial.industrialClusterName , fragment );
            }
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The home page takes position 0 of this count, so the tab list's first entry is the slot
        // shown as HomeFragment.
        return dataSource.getTabItems().size();
    }

    @Override
    public long getItemId(int position) {
        // Always reports the fixed home id for position 0, matching the first check in
        // containsItem.
        if (position == 0) return -1229000050;
        return dataSource.getTabItems().get(position).hashCode();
    }
}
