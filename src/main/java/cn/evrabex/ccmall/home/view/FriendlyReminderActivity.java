/*
 * Shows a list of reminder messages fetched from the server. loadData posts the stored user id as
 * a JSON form field, and on success the parsed items feed a RecyclerView adapter. In each row, the
 * first occurrence of the item's mobile number inside the message becomes a red, non-underlined
 * clickable span. Tapping it opens a confirmation dialog that can launch the phone dialer with
 * that number.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.vo.FriendlyReminderVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.view.MvpActivity;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FriendlyReminderActivity extends MvpActivity<MvpBasePresenter> {
    ArrayMap<String,Serializable> params=new ArrayMap<>();
    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.friendly_rv)
    RecyclerView friendly_rv;
    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // The body is one multipart field named json holding {"userID": id}, and id falls back to
        // 0 when no userId preference is stored.
        Map<String,Object> map=new HashMap<>();
        map.put("userID",PreferenceManager.getInt("userId",0));
        String json=JSON.toJSONString(map);
        String url= "http://api.example/lrds_cms/cms/home/warmthTips.action";
        OkGo.post(url)
                .isMultipart(true)
                .params("json",json)
                .execute(new StringCallback() {
                    // Parses the whole body into FriendlyReminderVo and installs a new layout
                    // manager and adapter on each success, replacing any earlier list.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        FriendlyReminderVo friendlyReminderVo = JSON.parseObject(s, FriendlyReminderVo.class);
                        List<FriendlyReminderVo.DataBean> friendlyReminderVoData = friendlyReminderVo.getData();
                        friendly_rv.setLayoutManager(new LinearLayoutManager(FriendlyReminderActivity.this));
                        friendly_rv.setAdapter(new CommonAdapter<FriendlyReminderVo.DataBean>(FriendlyReminderActivity.this, R.layout.friendly_item, friendlyReminderVoData) {

                            @Override
                            protected void convert(ViewHolder holder, FriendlyReminderVo.DataBean dataBean, int position) {
                                String content = dataBean.getMsg();
                                final String mobile = dataBean.getMobile();
                                TextView textView = holder.getView(R.id.friendly_tv);
                                // Plain text when there is no number to highlight inside the message
                                if (mobile.isEmpty() || content.indexOf(mobile) < 0) {
                                    textView.setText(content);
                                } else {
                                    // Only the first occurrence is marked. For example, content
                                    // "Dial 123 now" with mobile "123" gives start 5 and span end
                                    // 8, covering exactly the digits.
                                    int start = content.indexOf(mobile);
                                    SpannableString ss= new SpannableString(content);
                                    // The click span and the colour span share one range, and
                                    // EXCLUSIVE_EXCLUSIVE keeps them from growing when text is
                                    // inserted at their edges.
                                    ss.setSpan(new myClickText(mobile),start,start+mobile.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")),start,start+mobile.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    textView.setText(ss);
                                    // Without LinkMovementMethod the TextView would not pass taps
                                    // to ClickableSpan.onClick.
                                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                                    // A highlight colour of 0 is fully transparent, so the tapped
                                    // number gets no selection background.
                                    textView.setHighlightColor(0);
                                }
                            }
                        });
                    }
                });

    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_friendlyreminder;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("温馨提醒");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {

    }

    private void showAlerDialog(final String number) {


        new AlertView("提示", "是否呼叫 : "+ number, "取消", new String[]{"呼叫"}, null, this, AlertView.Style.Alert, new OnItemClickListener(){
            @Override
            public void onItemClick(Object o,int position){
                // Position 0 matches the single entry of the extra-button array, and other
                // positions close the dialog without action.
                if(position==0) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still places the call.
                    Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(call);
                }
            }
        }).show();

    }
    /**
     * Holds the number it was created for and, as an inner class, calls the activity's
     * showAlerDialog on tap.
     */
    public class myClickText extends ClickableSpan {

            private final String mobile;


            public myClickText( String mobile) {
                this.mobile = mobile;
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the paint's colour but drops the default link underline.
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(View widget) {
                showAlerDialog(mobile);
            }
        }


    }
