package com.xdandroid.xdupdate;

import java.io.Serializable;

/**
 * Stand-in for XDUpdate's XdUpdateBean: the offered version, as told by the server.
 */
public class XdUpdateBean implements Serializable {
    public int versionCode;
    public int size;
    public String versionName;
    public String url;
    public String note;
    public String md5;
}
