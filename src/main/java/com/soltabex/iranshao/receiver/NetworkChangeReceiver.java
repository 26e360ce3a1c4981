/*
 * Re-posts every broadcast it gets on the default EventBus as a NetworkChangeEvent carrying
 * whether NetUtils finds a network, so subscribers learn of connectivity without a receiver.
 */
package com.soltabex.iranshao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltabex.iranshao.events.NetworkChangeEvent;
import com.soltabex.iranshao.rest.utils.NetUtils;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeReceiver extends BroadcastReceiver {
  @Override public void onReceive(Context context, Intent intent) {
    boolean hasNetwork = NetUtils.checkIfHasNetwork(context);
    NetworkChangeEvent networkChangeEvent = new NetworkChangeEvent(hasNetwork);
    EventBus.getDefault().post(networkChangeEvent);
  }
}
