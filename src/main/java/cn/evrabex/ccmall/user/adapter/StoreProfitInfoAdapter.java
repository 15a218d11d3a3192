/*
 * Fills each ListView row of the store profit list from one entry, showing its creation time,
 * member count and profit amount in the profit_info_item_layout row given to the base adapter.
 */
package cn.evrabex.ccmall.user.adapter;

import android.content.Context;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.vo.StoreProfitInfoVo;
import cn.evrabex.mvp.adapter.CommonLVAdapter;
import cn.evrabex.mvp.adapter.ListViewHolder;

import java.util.List;
import java.util.Locale;

public class StoreProfitInfoAdapter
        extends CommonLVAdapter<StoreProfitInfoVo.StoreProfitInfoEntity> {
    
    public StoreProfitInfoAdapter(List<StoreProfitInfoVo.StoreProfitInfoEntity> mDataList,
                                  Context context) {
        super(mDataList, context, R.layout.profit_info_item_layout);
    }
    
    @Override
    protected void bindData(Context context, ListViewHolder viewHolder,
                            StoreProfitInfoVo.StoreProfitInfoEntity dataVo) {
        // The creation time is shown exactly as the entry supplies it, with no parsing or
        // reformatting.
        viewHolder.setText(R.id.trade_time_tv, dataVo.getCreateTime());
        // The member count is held as a double; it is shown as a whole number, 1 not "1.0".
        viewHolder.setText(R.id.trade_no_tv, String.valueOf((int) dataVo.getMemberNum()));
        // Profit is formatted to two decimals with a fixed locale, so 3.456 shows as 3.46 and 5 as
        // 5.00, with a dot as the separator whatever the device locale.
        viewHolder.setText(R.id.withdraw_amount_tv,
                String.format(Locale.CHINESE, "%.2f", dataVo.getProfitPrice()));
        
    }
}
