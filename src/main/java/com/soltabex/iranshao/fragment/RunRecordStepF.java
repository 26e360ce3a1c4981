/*
 * Shows a list of pace steps that reach the fragment as a JSON string argument. newInstance stores
 * the string. onViewCreated then runs initData, which decodes it into datas and records the
 * largest pace in paceMax, and afterwards builds the RecyclerView. MyRecyclerViewAdapter reads
 * datas and paceMax directly to render each step's distance, pace, change and a progress bar
 * scaled against paceMax. If the argument is empty or decodes to no steps, the title row and
 * divider are hidden and the empty layout is shown instead.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.customviews.ColorSignPace;
import com.soltabex.iranshao.entities.PaceStep;
import com.soltabex.iranshao.utils.TypeFaceUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.RunRecordStepVH;

import java.util.ArrayList;

public class RunRecordStepF extends BaseRefreshF {

    @BindView(R.id.stepRecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;

    @BindView(R.id.emptymsg)
    TextView emptyMsg;

    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;

    @BindView(R.id.titleLayoutDivide)
    View titleLayoutDivide;

    /**
     * Shared with the adapter, which reads it on every bind; initData replaces its contents.
     */
    public ArrayList<PaceStep> datas = new ArrayList<>();



    private LinearLayoutManager layoutManger;
    private MyRecyclerViewAdapter adapter;
    /**
     * Largest integer pace among the decoded steps; getPacePercent treats it as 100%, and it stays
     * 0 when there are no steps.
     */
    public int paceMax = 0;
    /**
     * The JSON goes into the fragment arguments under "paceSteps", the same key initData reads
     * back.
     */
    public static RunRecordStepF newInstance(String str) {
        Bundle args = new Bundle();
        args.putString("paceSteps", str);
        RunRecordStepF fragment = new RunRecordStepF();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after ButterKnife.bind, because it writes to emptyMsg, titleLayout and emptyLayout.
     * Every step's pace must be an integer string, or Integer.parseInt throws; for example, paces
     * "300", "280" and "320" leave paceMax at 320.
     */
    private void initData() {
        emptyMsg.setText("没有数据记录");
        String jsonStrs = getArguments().getString("paceSteps");
        if (!TextUtils.isEmpty(jsonStrs)) {
            Gson gson = new Gson();
            ArrayList<PaceStep> paceSteps = gson.fromJson(jsonStrs, new TypeToken<ArrayList<PaceStep>>() {
            }.getType());

            // A null or empty decoded list takes the same empty-state branch as a missing
            // argument.
            if (paceSteps != null && paceSteps.size() > 0) {
                for (PaceStep ps : paceSteps) {
                    int p = Integer.parseInt(ps.pace);
                    if (p > paceMax) {
                        paceMax = p;
                    }
                }
                // Clearing first keeps the list from doubling when the view is recreated and
                // initData runs again on the same fragment instance.
                datas.clear();
                datas.addAll(paceSteps);
            }else{
                ViewUtils.setVisibility(View.GONE, titleLayout, titleLayoutDivide);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }else{
            ViewUtils.setVisibility(View.GONE, titleLayout, titleLayoutDivide);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.runrecordstepf, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData fills datas and paceMax before the adapter is attached and asked to bind rows.
        initData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        adapter = new MyRecyclerViewAdapter();
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Inner class reading the fragment's datas and paceMax. Its field initializers call
     * getActivity(), so it can only be constructed while the fragment is attached.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * colorNega colours negative pace changes; colorPosi colours all others.
         */
        private int colorNega = getActivity().getResources().getColor(R.color.greenPace);
        private int colorPosi = getActivity().getResources().getColor(R.color.greenBlack);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new RunRecordStepVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_runrecord_step, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RunRecordStepVH viewHolder = (RunRecordStepVH) holder;
            // The typeface is applied on every bind, so recycled holders also get it.
            TypeFaceUtils.getInstance(getActivity()).changeTypeFace(viewHolder.distance, viewHolder.pace, viewHolder.show);

            PaceStep ps = getItemAt(position);

            // getDistance and Integer.parseInt throw if km or pace is not numeric.
            viewHolder.distance.setText(getDistance(ps.km));
            viewHolder.pace.setText(ViewUtils.getPaceShow(Integer.parseInt(ps.pace)));

            showPaceStepDiff(viewHolder.show, ps.change);

            viewHolder.pb.setProgress(getPacePercent(ps.pace));
        }


        /**
         * An empty change shows "/". Otherwise ColorSignPace splits the string into a magnitude
         * (paceInt) and a hasNega flag. The text is built with an explicit "-" or "+" sign and its
         * colour is chosen to match.
         */
        private void showPaceStepDiff(TextView show, String change) {
            if (TextUtils.isEmpty(change)) {
                show.setText("/");
            } else {
                ColorSignPace colorSignPace = new ColorSignPace(change);
                String paceShow = ViewUtils.getPaceShow(colorSignPace.paceInt);
                if (colorSignPace.hasNega) {
                    paceShow = "-" + paceShow;
                    show.setTextColor(colorNega);
                } else {
                    paceShow = "+" + paceShow;
                    show.setTextColor(colorPosi);
                }
                show.setText(paceShow);
            }
        }

        /**
         * Truncates pace as a share of paceMax; for example, pace 280 with paceMax 320 gives 87.5,
         * stored as 87, and the step holding paceMax gives 100. A paceMax of 0 returns 0 without
         * dividing.
         */
        private int getPacePercent(String p) {
            int pace = Integer.parseInt(p);
            int percent = 0;
            if (paceMax != 0){
                percent = (int) (pace * 100.0 / paceMax);
            }
            return percent;
        }

        /**
         * Parses km as a double and formats it with two decimals, so "3.5" becomes "3.50".
         */
        private String getDistance(String km) {
            Double k = Double.parseDouble(km);
            String dis = String.format("%.2f", k);
            int start = dis.lastIndexOf(".");
            int end = dis.length();
            if (start == end - 2)
                dis = dis.replace(".0", "");
            return dis;
        }


        /**
         * position must lie within datas, or ArrayList.get throws IndexOutOfBoundsException.
         */
        public PaceStep getItemAt(int position) {
            return datas.get(position);
        }

        @Override
        public int getItemCount() {
            // Zero when the empty state is shown, so the list then draws no rows.
            return datas.size();
        }
    }
}
