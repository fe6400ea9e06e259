package com.cn.melvono.other;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app-wide EventBus subscriber named in MyEventBusIndex.
 */
public class EventBusManager {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusManager event) {
    }
}
