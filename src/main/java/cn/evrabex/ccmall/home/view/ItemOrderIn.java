/*
 * Renders one goods line of an order, with image, name, description, current price, struck-through
 * market price and quantity, all taken from the OrderGoodsVo given at construction.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.adapter.OrderContent;
import cn.evrabex.ccmall.home.vo.OrderGoodsVo;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ItemOrderIn implements OrderContent{

    private OrderGoodsVo orderGoods;
    private List<OrderGoodsVo> list;

    /**
     * The goods item is kept both directly and as the only entry of list.
     */
    public ItemOrderIn(OrderGoodsVo orderGoods) {
        this.orderGoods = orderGoods;
        list = new ArrayList<>();
        list.add(orderGoods);
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_in;
    }

    @Override
    public boolean isClickAble() {
        return true;
    }

    @Override
    public View getView(Context context, View convertView, LayoutInflater inflater) {
        // A new view is inflated on each call and convertView is ignored, so rows are never
        // recycled.
        View itemView = LayoutInflater.from(context).inflate(getLayout(),null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.item_img_iv);
        // The image host and the relative path are joined with no separator, so a path of /a.jpg
        // is fetched from the host followed by /a.jpg; the path must supply the leading slash.
        Glide.with(context).load("http://image.shop.example"+orderGoods.getGoodsPicPath()).into(imageView);
        //商品名称
        ((TextView)itemView.findViewById(R.id.item_name_tv)).setText(orderGoods.getGoodsName());
        //描述
        ((TextView)itemView.findViewById(R.id.item_description_tv)).setText(orderGoods.getGoodsDesc());
        //现价
        ((TextView)itemView.findViewById(R.id.item_price_tv)).setText(String.format(Locale.CHINESE,"￥%.2f",orderGoods.getGoodsPrice()));
        //原价
        ((TextView)itemView.findViewById(R.id.item_original_price_tv)).setText(String.format(Locale.CHINESE,"￥%.2f",orderGoods.getGoodsMarketPrice()));
        ((TextView)itemView.findViewById(R.id.item_original_price_tv)).getPaint().setStrikeThruText(true);
        //数量
        ((TextView)itemView.findViewById(R.id.item_count_tv)).setText(String.format("x%d",orderGoods.getGoodsNum()));
        return itemView;
    }



}
