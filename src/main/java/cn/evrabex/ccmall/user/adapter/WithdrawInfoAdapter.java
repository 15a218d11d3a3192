/*
 * Fills each ListView row of the withdrawal history from one record, showing its withdrawal time
 * as given and its amount to two decimal places.
 */
package cn.evrabex.ccmall.user.adapter;

import android.content.Context;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.vo.WithdrawInfoVo;
import cn.evrabex.mvp.adapter.CommonLVAdapter;
import cn.evrabex.mvp.adapter.ListViewHolder;

import java.util.List;
import java.util.Locale;

public class WithdrawInfoAdapter extends CommonLVAdapter<WithdrawInfoVo.WithdrawRecordInfoBean> {

    public WithdrawInfoAdapter(List<WithdrawInfoVo.WithdrawRecordInfoBean> mDataList,
                               Context context) {
        super(mDataList, context, R.layout.withdraw_info_item_layout);
    }

    @Override
    protected void bindData(Context context, ListViewHolder viewHolder,
                            WithdrawInfoVo.WithdrawRecordInfoBean dataVo) {
        viewHolder.setText(R.id.trade_time_tv, dataVo.getWithdrawTime());
        // Locale.CHINESE keeps a dot as the decimal separator on any device, so 50 shows as 50.00
        // and 3.456 as 3.46.
        viewHolder.setText(R.id.withdraw_amount_tv,
                String.format(Locale.CHINESE, "%.2f", dataVo.getMoney()));

    }
}
