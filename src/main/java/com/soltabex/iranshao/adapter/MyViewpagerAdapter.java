/*
 * Turns a list of race slides into banner pages for a ViewPager. The reported page count is
 * effectively endless, and each position maps back onto the list by modulo, so paging wraps
 * around. Each page is a Fresco image view that loads its slide image. Tapping a page logs an
 * analytics event and then routes by the link text. The context is cast to MainActivity on click,
 * so the adapter has to be built with that activity.
 */
package com.soltabex.iranshao.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.entities.RaceInfoResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;

import java.util.List;

public class MyViewpagerAdapter extends PagerAdapter {
    protected List<RaceInfoResponse.SlidesBean> list;
    public Context mContext;

    public MyViewpagerAdapter(Context context, List<RaceInfoResponse.SlidesBean> list) {
        this.mContext = context;
        this.list=list;
    }
    @Override
    public int getCount() {
        // Makes the pager look endless. The real slide is chosen in instantiateItem by taking the
        // position modulo the list size.
        return Integer.MAX_VALUE;
    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        SimpleDraweeView view = null;
        // With an empty list no view is created or added and null is returned. The guard also
        // keeps the modulo below from dividing by zero.
        if (list.size()!=0){
            view = new SimpleDraweeView(mContext);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            final RaceInfoResponse.SlidesBean ad = list
                    .get(position % list.size());
            String adImg = ad.getImg();
            view.setImageURI(adImg);

            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = ad.getLink();
                    // The tracked position is the raw pager position, not the wrapped index, so it
                    // can be far larger than the slide count.
                    SensorUtils.track(
                            mContext, "app_race_banner",
                            new String[] { "app_race_bannerPosition", "" + position },
                            new String[] { "link", name });
                    // Branch order decides the target: any link containing "http" opens the web
                    // view even if it also contains "train". Otherwise a "train" link takes the
                    // piece after the first "=" as an integer plan id ("train=12" gives 12). Any
                    // other link passes that piece to the topic detail screen as a string.
                    if (name.contains("http")) {
                        Router.toWebViewA((MainActivity)mContext, WebViewConfig.builder().title("").id("").come4(153)
                                .link(name).refer("").canShare(true).readState("1").userSlug("").build());
                    } else if (name.contains("train")) {
                        String[] split = name.split("=");
                        int trianId = Integer.parseInt(split[1]);
                        Router.toMakeOrCheckPlanA((MainActivity)mContext,trianId);
                    } else {
                        String[] split = name.split("=");
                        Router.toDetailTopicA((MainActivity) mContext,split[1],false,276);
                    }
                }
            });
        }
        return view;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
