/*
 * Abstract source of notice views: a count plus a view built for each position.
 */
package cn.evrabex.mvp.adapter;

import android.content.Context;
import android.view.View;

public abstract class NoticeAdapter {
    public abstract int getCount();

    public abstract View getView(Context context, int position);

}
