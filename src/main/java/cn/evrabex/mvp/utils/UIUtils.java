/*
 * Small view helpers built on the application instance from MainApplication.
 */
package cn.evrabex.mvp.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import cn.evrabex.mvp.MainApplication;

public class UIUtils {

    /**应用的Context*/
    public static Context getContext() {
        return MainApplication.getInstance();
    }

    public static View inflate(int layoutId) {
        // Inflates with the application context and no parent, so the layout root's layout_
        // attributes are not turned into layout params.
        return View.inflate(getContext(), layoutId, null);
    }

    /**按parent生成布局参数，但不加入parent，由调用者addView*/
    public static View inflate(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public static void hideKeyboard(View view) {
        // The window token comes from the view, so the view must be attached to a window for the
        // keyboard to close.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
