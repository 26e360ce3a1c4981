/*
 * Lists the devices and services a user can connect. Each onResume asks the injected presenter for
 * the list, and showData puts the response in a RecyclerView. Tapping a row logs a tracking event
 * and opens that entry's connect URL in the in-app web view. A no-network error from showErr
 * offers a retry that repeats the same request.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.DevicesRecyclerViewAdapter;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.DevicesListResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDevicesComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.DevicesModule;
import com.soltabex.iranshao.mvp.presenters.DataImportPresenter;
import com.soltabex.iranshao.mvp.views.DataImportView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;

import javax.inject.Inject;

public class DataImportA extends BaseA implements DataImportView{
    @Inject
    DataImportPresenter mPresenter;
    @BindView(R.id.rv_devices)
    RecyclerView mRvDevices;

    private LinearLayoutManager mLayoutManager;
    /**
     * Set to the tapped row's index by the item click handler.
     */
    public int clickPosition = 0;
    private DevicesRecyclerViewAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_importa);
        ButterKnife.bind(this);
        AppBarUtil.initAppBar(this, "连接设备和服务");
        // Attached in onCreate, which always runs before onResume issues the first request.
        mPresenter.attachView(this);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerDevicesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .devicesModule(new DevicesModule())
                .build().inject(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean retVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                retVal = super.onOptionsItemSelected(item);

        }

        return retVal;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again when the user returns, e.g. from the
        // web view.
        mPresenter.getDevicesList();
    }

    @Override
    public void showData(DevicesListResponse response) {
        // The error view is hidden only for a successful response, yet the adapter below is built
        // either way.
        if (response.isSuccess()) {
            errorViewHide();
        }
        // Each call builds a new layout manager and adapter, replacing whatever the list showed
        // before.
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new DevicesRecyclerViewAdapter(response);
        // Tells the RecyclerView that adapter changes do not alter its own size.
        mRvDevices.setHasFixedSize(true);
        mRvDevices.setLayoutManager(mLayoutManager);
        mRvDevices.setAdapter(mAdapter);
        mAdapter.setOnCustomClickListener(new DevicesRecyclerViewAdapter.OnCustomClickListener() {
            @Override
            public void onClick(View view, int position) {
                clickPosition = position;
                // The handler reads from the response captured when it was set, and each showData
                // call sets a new handler.
                String url = response.getApp_connects().get(position).getConnect_url();
                // A null or empty URL shows a toast and returns before any tracking or navigation.
                if (url == null || "".equals(url)) {
                    //toast error
                    ToastUtils.show(DataImportA.this, "服务器异常......");
                    return;
                }
                /**
                 * -device 设备商
                 */
                SensorUtils.track(DataImportA.this, "app_deviceslist_page_device", new String[][]{
                        {"device", response.getApp_connects().get(position).getProvider()} });

                // Opens only the link; the other config fields are blank or fixed, and sharing is
                // turned off.
                Router.toWebViewA(DataImportA.this, WebViewConfig.builder()
                        .title("")
                        .id("")
                        .link(url)
                        .refer("")
                        .come4(153)
                        .canShare(false)
                        .readState("1")
                        .userSlug("")
                        .build());

            }
        });
    }

    @Override
    public void showErr(String err) {
        // Any other error is ignored here, leaving the screen as it was.
        if (ExceptionsHelper.NET_NULL.equals(err)) {
            errorNetNull(() -> {
                mPresenter.getDevicesList();
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
