/*
 * Checks a TextView's trimmed text and toasts the given tip when the check fails. The two methods
 * give true in opposite cases: isEmpty returns true when the check fails, and isValidLength
 * returns true when it passes.
 */
package cn.evrabex.mvp.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 输入框检查，不通过时吐司提示tip
 */
public class ViewUtils {

    /**去掉首尾空白后为空时提示并返回true*/
    public static boolean isEmpty(TextView textView, String tip) {
        if (TextUtils.isEmpty(textView.getText().toString().trim())) {
            ToastUtil.showShort(tip);
            return true;
        }
        return false;
    }

    /**长度正好为length时返回true，否则提示并返回false*/
    public static boolean isValidLength(TextView textView, int length, String tip) {
        if (textView.getText().toString().trim().length() == length) {
            return true;
        }
        ToastUtil.showShort(tip);
        return false;
    }
}
