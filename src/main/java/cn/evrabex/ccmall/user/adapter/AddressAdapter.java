/*
 * Binds each address entry into a recycler row and turns clicks on the row's edit and delete
 * buttons into AddressEvent posts on the default EventBus. bindData fills in the text and the
 * default marker, then tags both buttons with the entry. This lets one shared onClick recover
 * which address was clicked.
 */
package cn.evrabex.ccmall.user.adapter;

import android.content.Context;
import android.view.View;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.home.event.AddressEvent;
import cn.evrabex.ccmall.user.vo.UserAddressListVo;
import cn.evrabex.mvp.adapter.CommonRecyclerAdapter;
import cn.evrabex.mvp.adapter.RecyclerViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressAdapter extends CommonRecyclerAdapter<UserAddressListVo.AddressEntity> implements View.OnClickListener {

    public AddressAdapter(List<UserAddressListVo.AddressEntity> mDataList, Context mContext) {
        super(mDataList, mContext, R.layout.user_address_item_layout);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, UserAddressListVo.AddressEntity data, int position) {
        // Name and phone share one text view with a single space between them, for example "Li
        // 13800000000".
        holder.setText(R.id.user_info_tv, String.format("%s %s", data.getUserName(), data.getPhone()));
        holder.setText(R.id.user_address_tv, data.getAddress());

            // 设置默认地址
        if (data.getIsDefault() == 1) {
            holder.setText(R.id.default_tips_tv, "默认地址");
            holder.setChecked(R.id.item_select_rb, true);
        } else {
            holder.setChecked(R.id.item_select_rb, false);
            holder.setText(R.id.default_tips_tv, "");
        }

            // 设置编辑地址按钮
        holder.setOnClickListener(R.id.edit_btn, this);
        // The tag carries the entry to onClick, which reads it back with getTag and casts it to
        // AddressEntity.
        holder.setTag(R.id.edit_btn, data);

            // 设置删除按钮
        holder.setOnClickListener(R.id.delete_btn, this);
        holder.setTag(R.id.delete_btn, data);
    }

    @Override
    public void onClick(View v) {
        // The second argument is true only for the edit button, so a delete-button click posts
        // false.
        EventBus.getDefault().post(new AddressEvent((UserAddressListVo.AddressEntity) v.getTag(), v.getId() == R.id.edit_btn));
    }
}
