package com.soltabex.iranshao.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView and GridView adapter over a list. A subclass names the row layout, looks up the row's
 * views once into a holder, and fills the holder for each item.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected List<T> datas;
    protected Activity activity;

    public MyBaseAdapter(List<T> datas, Activity activity) {
        this.datas = datas;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object holder;
        // A recycled row keeps its holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(getItemLayout(position), parent, false);
            holder = creatViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = convertView.getTag();
        }
        showData(position, holder, getItem(position));
        return convertView;
    }

    public abstract int getItemLayout(int position);

    public abstract Object creatViewHolder(View convertView, int position);

    public abstract void showData(int position, Object holder, T data);
}
