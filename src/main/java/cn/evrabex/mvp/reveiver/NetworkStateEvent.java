/*
 * Carries a single public flag, set once in the constructor, that says whether a network is
 * connected.
 */
package cn.evrabex.mvp.reveiver;

/**
 * 网络状态
 */

public class NetworkStateEvent {

    public boolean hasNetworkConnected;

    public NetworkStateEvent(boolean hasNetworkConnected) {
        this.hasNetworkConnected = hasNetworkConnected;
    }
}
