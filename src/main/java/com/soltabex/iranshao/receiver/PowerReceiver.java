/*
 * Turns screen-off and screen-on broadcasts into PowerEvent posts on the default EventBus, with
 * action false for off and true for on; other actions post nothing.
 */
package com.soltabex.iranshao.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltabex.iranshao.events.PowerEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听屏幕状态
 */

public class PowerReceiver extends BroadcastReceiver {

  /**
   * One event object is reused and mutated for every post, so a subscriber that keeps it sees
   * later values.
   */
  private PowerEvent powerEvent = new PowerEvent();

  @SuppressLint("Wakelock")
  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (Intent.ACTION_SCREEN_OFF.equals(action)) {
      //需要通知listener screen off了。
      this.powerEvent.action = false;

      EventBus.getDefault().post(powerEvent);

    } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
      this.powerEvent.action = true;

      EventBus.getDefault().post(powerEvent);
    }
  }
}
