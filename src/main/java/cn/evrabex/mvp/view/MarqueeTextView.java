/*
 * A TextView that always reports itself focused. TextView's marquee scrolling runs only for a
 * focused or selected view, so the text scrolls even while another view has focus.
 */
package cn.evrabex.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字，不需要获得焦点也会滚动
 * ellipsize、singleLine等属性由布局给出
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
