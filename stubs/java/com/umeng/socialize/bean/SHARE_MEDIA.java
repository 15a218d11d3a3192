package com.umeng.socialize.bean;

/**
 * Stand-in for U-Share's SHARE_MEDIA: the platforms the app names.
 */
public enum SHARE_MEDIA {
    /**
     * U-Share's enum has many more platforms.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
