/*
 * Abstract RecyclerView adapter that holds its items in a public list. Each data change calls
 * notifyDataSetChanged on the HeaderFooterAdapter registered with setWrapper rather than on this
 * adapter. Until a wrapper is set, changes are not announced.
 */
package com.lorlavik.lib.base.recyclerview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 适用于更灵活的布局，例如header footer grid等
 */
public abstract class DataAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    public List<T> data = new ArrayList<>();
    private HeaderFooterAdapter wrapper;

    public void addAll(@NonNull Collection<?extends T>newData){
        data.addAll(newData);
        notifyWrapper();
    }

    public void clearData(){
        if(data!=null){
            data.clear();
        }
        notifyWrapper();
    }

    /**
     * Positions past the end give null; for example, with 3 items, position 3 returns null.
     * Negative positions still reach List.get.
     */
    public T getItem(int position){
        if(position<data.size()){
            return data.get(position);
        }
        return null;
    }

    public boolean isEmpty(){
        return data.size()<=0;
    }

    public void notifyWrapper(){
        if(wrapper!=null){
            wrapper.notifyDataSetChanged();
        }
    }

    public void removeItem(T item){
        // Removes the first equal element only. The wrapper is notified even when nothing was
        // removed.
        if(item!=null&&data.contains(item)){
            data.remove(item);
        }
        notifyWrapper();
    }

    public void setData(@Nullable List<T> newData){
        // The given list is kept as is, not copied, so later outside changes to it show up here;
        // null becomes a new empty list.
        this.data=newData!=null?newData:new ArrayList<>();
        notifyWrapper();
    }

    public void setWrapper(HeaderFooterAdapter adapter){
        this.wrapper=adapter;
    }

}
