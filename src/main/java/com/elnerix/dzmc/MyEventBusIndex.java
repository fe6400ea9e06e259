/*
 * Supplies EventBus with a prebuilt table from each subscriber class to its handler methods, so
 * registration can look handlers up instead of scanning classes. The static block fills the map
 * once at class load, and getSubscriberInfo afterwards only reads it.
 */
package com.elnerix.dzmc;

import android.content.Intent;

import com.cn.melvono.other.EventBusManager;
import com.cn.melvono.ui.fragment.FragmentCui2;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class and written only from the static block.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        putIndex(new SimpleSubscriberInfo(FragmentCui2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Intent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(EventBusManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBus", EventBusManager.class, ThreadMode.MAIN),
        }));

    }

    /**
     * A second entry for the same class would replace the first.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A null result means the class has no entry here.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
