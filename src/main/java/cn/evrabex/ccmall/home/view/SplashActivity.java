/*
 * Routes app launch by reading the "isFrist" flag from the "isfrist" preferences, which defaults
 * to true when absent. It starts GuideActivity when the flag is true and LoginActivity otherwise.
 */
package cn.evrabex.ccmall.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.evrabex.ccmall.user.view.LoginActivity;

public class SplashActivity extends Activity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("isfrist", Context.MODE_APPEND);
        boolean isFrist = sp.getBoolean("isFrist", true);
        // Both branches finish the splash, so Back does not return to it.
        if (isFrist){
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }else{
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
