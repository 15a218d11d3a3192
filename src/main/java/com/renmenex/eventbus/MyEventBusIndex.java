/*
 * Precomputed EventBus subscriber index that maps each listed subscriber class to its single
 * onEvent method and that method's event type. The map is built once when the class loads, and the
 * bus then reads it through getSubscriberInfo instead of scanning these classes reflectively for
 * subscriber methods.
 */
package com.renmenex.eventbus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Written only by the static initializer, so after class loading it is only read.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry passes true as the second argument, telling EventBus to also inspect the
        // class's superclasses for subscriber methods.
        putIndex(new SimpleSubscriberInfo(cn.evrabex.ccmall.home.view.CartActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", cn.evrabex.ccmall.home.event.ItemCountEvent.class),
        }));

        // MvpFragment, MvpFragmentActivity and MvpActivity each subscribe to the same network
        // state event, each under its own key.
        putIndex(new SimpleSubscriberInfo(cn.evrabex.mvp.view.MvpFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", cn.evrabex.mvp.reveiver.NetworkStateEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(cn.evrabex.ccmall.home.view.PaymentSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", cn.evrabex.ccmall.home.event.PaymentEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(cn.evrabex.ccmall.home.view.ShopInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", cn.evrabex.ccmall.home.event.ShopCartNumberEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(cn.evrabex.ccmall.user.view.SystemMessageDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", cn.evrabex.ccmall.user.Event.AccountSelectEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(cn.evrabex.ccmall.user.view.UserAddressManageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", cn.evrabex.ccmall.home.event.AddressEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(cn.evrabex.mvp.view.MvpFragmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", cn.evrabex.mvp.reveiver.NetworkStateEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(cn.evrabex.ccmall.home.view.GuideActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", cn.evrabex.ccmall.home.event.ClickEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(cn.evrabex.mvp.view.MvpActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", cn.evrabex.mvp.reveiver.NetworkStateEvent.class),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Keyed by the subscriber class itself, so a second entry for the same class would replace
        // the first.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Lookup is by exact class, so a class that is not listed, including a subclass of a
        // listed one, yields null here.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
