/*
 * Pages two caller-supplied views in a ViewPager and fills them with a runner's best records from
 * a BestRecordsBean. Page 0 shows the half and full marathon results, and page 1 shows the 10, 50
 * and 100 km results. On each page the text views first get the typeface from TypeFaceUtils, then
 * take a record string only when it is non-null. The views come from the caller's list and are
 * reused: instantiateItem adds the stored view to the container and returns it, and destroyItem
 * removes that same view.
 */
package com.soltabex.iranshao.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.PersonalPageResponse;
import com.soltabex.iranshao.utils.TypeFaceUtils;

import java.util.List;

public class BestResultAdapter extends PagerAdapter {
    private List<View> mList;
    PersonalPageResponse.BestRecordsBean bestRecords;

    public BestResultAdapter(List<View> list, PersonalPageResponse.BestRecordsBean bestRecords) {

        this.mList = list;
        this.bestRecords = bestRecords;
    }

    @Override
    public int getCount() {
        // The page count is fixed at two whatever the list size, so the list must hold at least
        // two views, because positions 0 and 1 index it directly.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object for a page is its view, because instantiateItem returns the view it
        // added.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mList.get(position));
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mList.get(position);

        if (position == 0) {
            TextView tvHalfMar = (TextView) itemView.findViewById(R.id.tv_best__half_mar);
            TextView tvFullMar = (TextView) itemView.findViewById(R.id.tv_best__full_mar);

            TypeFaceUtils.getInstance(container.getContext())
                    .changeTypeFace(tvHalfMar, tvFullMar);

            String halfMarathon = bestRecords.getHalf_marathon();
            String fullMarathon = bestRecords.getFull_marathon();

            // A null record leaves the view showing whatever text it already had, for example the
            // layout's default text.
            if (halfMarathon != null) {
                tvHalfMar.setText(halfMarathon);
            }
            if (fullMarathon != null) {
                tvFullMar.setText(fullMarathon);
            }
        } else if (position == 1) {
            TextView tvTen = (TextView) itemView.findViewById(R.id.tv_item_ten);
            TextView tvFifty = (TextView) itemView.findViewById(R.id.tv_item_fifty);
            TextView tvHundred = (TextView) itemView.findViewById(R.id.tv_item_hundred);

            TypeFaceUtils.getInstance(container.getContext())
                    .changeTypeFace(tvTen, tvFifty, tvHundred);

            String km10 = bestRecords.getKm_10();
            String km50 = bestRecords.getKm_50();
            String km100 = bestRecords.getKm_100();
            if (km10 != null) {
                tvTen.setText(km10);
            }
            if (km50 != null) {
                tvFifty.setText(km50);
            }
            if (km100 != null) {
                tvHundred.setText(km100);
            }
        }
        container.addView(itemView);
        return itemView;
    }
}
