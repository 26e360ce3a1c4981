/*
 * Inflates a layout holding a RecyclerView, binds it with Butter Knife and sets it up as a
 * vertical list. The list uses a LinearLayoutManager, a divider decoration and a
 * FramentTestAdapter.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.FramentTestAdapter;
import com.soltabex.iranshao.adapter.RecycleViewDivider;
import com.soltabex.iranshao.base.BaseFragment;

public class FeedTestFragment extends BaseFragment {

  @BindView(R.id.recyclerview) RecyclerView mRecyclerview;
  private View mView;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    mView = inflater.inflate(R.layout.fragment_test_recyclerview, container, false);
    ButterKnife.bind(this, mView);
    // Must follow bind, since mRecyclerview is null until Butter Knife assigns it.
    initRecyclerView();
    return mView;
  }

  private void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    FramentTestAdapter adapter = new FramentTestAdapter();
    // Tells RecyclerView that adapter content changes do not alter its own size, so it can skip
    // relayout for them.
    mRecyclerview.setHasFixedSize(true);
    mRecyclerview.addItemDecoration(
        new RecycleViewDivider(
            getActivity(),
            LinearLayoutManager.VERTICAL,
            15,
            getResources().getColor(R.color.grey_700)
        ));
    mRecyclerview.setLayoutManager(layoutManager);
    mRecyclerview.setAdapter(adapter);
  }
}
