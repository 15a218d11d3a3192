/*
 * Declares an empty public class that holds no state and no behaviour.
 */
package cn.evrabex.mvp.manager;

public class UserInfoManager {
}
