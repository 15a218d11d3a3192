/*
 * Shows shipment tracking for one order. loadData takes the order id and goods picture path from
 * the launching intent, loads the picture, wraps the id in a JSON string under the json parameter
 * and posts it through the presenter. showContentView fills in the tracking number, carrier and a
 * status label, then inflaterLayout appends one row per tracking entry to the container, with the
 * first row highlighted.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.vo.LogisTicsVo;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.view.MvpActivity;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;

public class LogisTicsActivity extends MvpActivity<MvpBasePresenter>{

    @Bind(R.id.order_image_iv)
    ImageView orderImageIv;
    @Bind(R.id.status_tv)
    TextView statusTv;
    @Bind(R.id.order_status_tv)
    TextView orderStatusTv;
    @Bind(R.id.order_id_tv)
    TextView orderIdTv;
    @Bind(R.id.order_linearlayout)
    LinearLayout orderLinearlayout;
    @Bind(R.id.message_source_tv)
    TextView messageSourceTv;
    /**
     * params carries the request, and data is the JSON body that is serialized into it.
     */
    private ArrayMap<String, Serializable> params = new ArrayMap<>();
    private ArrayMap<String, Serializable> data = new ArrayMap<>();
    /**
     * Overwritten for each inflated row, so after inflaterLayout these point at the last row.
     */
    private TextView content;
    private TextView director;

    @Override
    public int getViewLayout() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("物流详细");
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // A missing orderID extra becomes 0 and is still sent.
        int orderID = intent.getIntExtra("orderID", 0);
        String goodsPicPath = intent.getStringExtra("goodsPicPath");
        // If the path extra is absent, the concatenated URL ends in the text null.
        Glide.with(this).load("http://image.shop.example"+goodsPicPath).into(orderImageIv);
        data.put("orderID",orderID);
        // For order 42 this yields {"orderID":42}, which is sent as the json parameter.
        String data_json = JSON.toJSONString(data);
        params.put("json",data_json);
        presenter.postData(ApiConfig.API_VIEW_LOGISTICS,params,LogisTicsVo.class);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view to be set already, since the @Bind ids are looked up in
        // it.
        ButterKnife.bind(this);
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        if (dataVo instanceof LogisTicsVo){
            LogisTicsVo logisTicsVo = (LogisTicsVo) dataVo;
            //快递单号
            orderIdTv.setText("快递单号 : "+logisTicsVo.getNu());
            //快递公司
            messageSourceTv.setText("快递公司 : "+logisTicsVo.getPostName());
            // State 3 shows signed, 2 shows problem and 1 shows picked up; any other value, such
            // as 0, shows in transit.
            if (logisTicsVo.getState().equals("3")){
                orderStatusTv.setText("已签收");
            }else if (logisTicsVo.getState().equals("2")){
                orderStatusTv.setText("疑难");
            }else if (logisTicsVo.getState().equals("1")){
                orderStatusTv.setText("已揽收");
            }else {
                orderStatusTv.setText("在途中");
            }

            List<LogisTicsVo.DataBean> dataBeen = logisTicsVo.getData();
            inflaterLayout(dataBeen);
        }

    }

    //填充布局
    public void inflaterLayout(List<LogisTicsVo.DataBean> dataBeen){
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Rows are appended to whatever the container already holds.
        for (int i=0 ; i<dataBeen.size() ; i++){
            // A null parent drops the row root's layout params, so addView uses the container's
            // defaults.
            View itemView = layoutInflater.inflate(R.layout.logistics_item, null);
            content = (TextView)itemView.findViewById(R.id.item_content);
            director= (TextView) itemView.findViewById(R.id.item_director);
            // Only the first entry is styled as current, with red text and the in-progress marker
            // shown in place of the done marker.
            if (i == 0){
                RelativeLayout layoutDoing= (RelativeLayout) itemView.findViewById(R.id.listitem_doing);
                RelativeLayout layoutDone= (RelativeLayout)itemView.findViewById(R.id.listitem_done);
                content.setTextColor(Color.RED);
                director.setTextColor(Color.RED);
                layoutDoing.setVisibility(View.VISIBLE);
                layoutDone.setVisibility(View.GONE);
            }
            content.setText(dataBeen.get(i).getContext());
            director.setText(dataBeen.get(i).getFtime());
            orderLinearlayout.addView(itemView);
        }
    }
}
