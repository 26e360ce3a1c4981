package com.soltabex.iranshao.mvp.views;

/**
 * The status codes listed run from -1 to 3. Any other value has no listed meaning.
 */
public interface SyncDataView extends View {

    /**
     * @param status  status:-1 表示显示"同步数据失败"   status:0 显示"正在同步数据..." status:1 显示"同步数据成功"  status:2 报错  status:3 不显示
     */
    void syncData(int status, boolean isDelOffline);
}
