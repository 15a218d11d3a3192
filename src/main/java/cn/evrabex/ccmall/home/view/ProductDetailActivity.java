/*
 * Loads one product by its id extra, shows its images, name and price, and adds it to the cart.
 * The add button sends a cart action of type 2. A reply that is neither a detail nor a cart list
 * counts as a successful add and triggers a type 1 cart request. The cart list from that request
 * is summed into a ShopCartNumberEvent. showContentView tells the three replies apart only by the
 * class of the value object.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.adapter.ProductDetailImgPager;
import cn.evrabex.ccmall.home.event.ShopCartNumberEvent;
import cn.evrabex.ccmall.home.vo.CartInfoVo;
import cn.evrabex.ccmall.home.vo.ProductDetailVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.network.ApiConfig;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.view.MvpActivity;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情：图片、名称、价格，加入购物车
 */
public class ProductDetailActivity extends MvpActivity<MvpBasePresenter> {

    private ViewPager productImgVp;
    private TextView productNameTv;
    private TextView productPriceTv;
    /**
     * Set in initView from the id extra, 0 when absent, and sent by both the detail request and
     * the add button.
     */
    private int goodsId;

    @Override
    public int getViewLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("商品详情");
        goodsId = intent.getIntExtra("id", 0);
        productImgVp = (ViewPager) findViewById(R.id.product_img_vp);
        productNameTv = (TextView) findViewById(R.id.product_name_tv);
        productPriceTv = (TextView) findViewById(R.id.product_price_tv);
        findViewById(R.id.add_cart_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same request as the add button of the goods lists: type 2 adds one of goodsID.
                ArrayMap<String, Serializable> params = new ArrayMap<>();
                // A user with no stored id is sent as 0.
                params.put("userID", PreferenceManager.getInt("userId", 0));
                params.put("type", "2");
                params.put("goodsID", goodsId);
                presenter.getData(ApiConfig.API_CART_ITEM_ACTION, params, BaseVo.class);
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        ArrayMap<String, Serializable> params = new ArrayMap<>();
        params.put("userID", PreferenceManager.getInt("userId", 0));
        params.put("goodsID", goodsId);
        presenter.postData(ApiConfig.API_PRODUCT_DETAIL, params, ProductDetailVo.class);
    }

    @Override
    public void showContentView(String url, BaseVo dataVo) {
        if (dataVo instanceof ProductDetailVo) {
            ProductDetailVo productDetailVo = (ProductDetailVo) dataVo;
            productImgVp.setAdapter(new ProductDetailImgPager(productDetailVo.getGoodsImages(), this));
            productNameTv.setText(productDetailVo.getGoodsName());
            // The price string is shown as sent, after a currency sign and a space.
            productPriceTv.setText(String.format("￥ %s", productDetailVo.getGoodsPrice()));
        } else if (dataVo instanceof CartInfoVo) {
            // The cart list (type 1) gives the new count for the badge of the shop page.
            int number = 0;
            // Sums goodsNum over all rows. For example, rows with 2 and 3 give a badge of 5, and
            // an empty list posts 0.
            for (CartInfoVo.CartInfoBean cartInfoBean : ((CartInfoVo) dataVo).getCartInfoBeanList()) {
                number += cartInfoBean.getGoodsNum();
            }
            EventBus.getDefault().post(new ShopCartNumberEvent(number));
        } else {
            ToastUtil.showShort("加入成功");
            ArrayMap<String, Serializable> params = new ArrayMap<>();
            params.put("userID", PreferenceManager.getInt("userId", 0));
            params.put("type", "1");
            presenter.postData(ApiConfig.API_CART_ITEM_ACTION, params, CartInfoVo.class);
        }
    }
}
