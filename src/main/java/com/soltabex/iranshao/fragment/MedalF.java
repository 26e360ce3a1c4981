/*
 * Shows one medal: an image loaded from a URL and a title. newInstance stores both strings in the
 * arguments bundle, and onViewCreated reads them back through getName and getUrl into the
 * SimpleDraweeView and TextView of the inflated layout.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseRefreshF;

public class MedalF extends BaseRefreshF{

    private static final String NAME = "name";
    private static final String URL = "url";
    /**
     * Reads the values from the arguments each time, so they survive recreation of the fragment.
     */
    private String getName() {
        return getArguments().getString(NAME);
    }
    private String getUrl() {
        return getArguments().getString(URL);
    }
    public static MedalF newInstance(String name,String url){
        Bundle bundle = new Bundle();
        bundle.putString(NAME, name);
        bundle.putString(URL,url);

        MedalF mf= new MedalF();
        mf.setArguments(bundle);
        return mf;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.medalf, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleDraweeView photo = (SimpleDraweeView) view.findViewById(R.id.medalPhoto);
        // SimpleDraweeView loads the image from the URL string passed to newInstance.
        photo.setImageURI(getUrl());

        TextView name = (TextView) view.findViewById(R.id.medalTitle);
        name.setText(getName());
    }
}
