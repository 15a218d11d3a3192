/*
 * Binds a swipe-menu RecyclerView of withdrawal accounts and tracks a single selected row. The
 * selection lives in isSelected, keyed by adapter position. A row click first notifies the
 * external listener, then toggles that row, clears every other key and refreshes the list. It then
 * stores the chosen position in beSelectedData, which getBeSelectedData exposes. onBindViewHolder
 * reads the map back into each row's CheckBox.
 */
package cn.evrabex.mvp.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.listener.OnItemClickListener;
import cn.evrabex.ccmall.user.vo.WithDrawAccountInfoVo;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuAdapter extends SwipeMenuAdapter<MenuAdapter.DefaultViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private List<WithDrawAccountInfoVo.DataBean.UserAccountBean> userAccountBeen;
    private Map<Integer, Boolean> map = new HashMap<>();
    private Map<Integer, Boolean> isSelected;
    /**
     * Holds at most one Integer position: the currently selected row, or nothing after a click
     * that deselected.
     */
    private List beSelectedData = new ArrayList();


    public MenuAdapter(List<WithDrawAccountInfoVo.DataBean.UserAccountBean> userAccountBeen) {
        this.userAccountBeen = userAccountBeen;
        // Preloads positions 0 to 9 as unselected. Later positions have no entry until clicked,
        // and binding treats a missing entry as unchecked.
        isSelected = new HashMap<>();
        // 初始化数据
        for (int i = 0; i < 10; i++) {
            isSelected.put(i, false);

        }
    }

    @Override
    public int getItemCount() {
        return userAccountBeen == null ? 0 : userAccountBeen.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        DefaultViewHolder viewHolder = new DefaultViewHolder(realContentView);
        // The listener is copied into each holder when the holder is created, so
        // setOnItemClickListener must be called before holders are made, or they keep the old one.
        viewHolder.mOnItemClickListener = mOnItemClickListener;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {

        // Account type "1" shows the account number in red; any other type uses text_gray.
        if (userAccountBeen.get(position).getAccountType().equals("1")) {
            holder.weChatAccount.setTextColor(Color.RED);
        } else {
            holder.weChatAccount.setTextColor(holder.itemView.getResources().getColor(R.color.text_gray));
        }
        holder.weChatName.setText(userAccountBeen.get(position).getAccountName());
        holder.weChatAccount.setText(userAccountBeen.get(position).getAccountNumber());
        // 载入保持的CheckBox的状态，未记录的位置视为未选中
        Boolean checked = isSelected.get(position);
        holder.weChatType.setChecked(checked != null && checked);
    }


    /**
     * Non-static inner class so clicks can update the adapter's isSelected and beSelectedData and
     * call notifyDataSetChanged.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView weChatName;
        public TextView weChatAccount;
        public CheckBox weChatType;

        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            weChatName = (TextView) itemView.findViewById(R.id.we_chat_label);
            weChatAccount = (TextView) itemView.findViewById(R.id.we_chat_account_tv);
            weChatType = (CheckBox) itemView.findViewById(R.id.we_chat_cb);

        }

        @Override
        public void onClick(View v) {
            // 刷新列表后位置在重新布局前无效，所以先记下
            int position = getAdapterPosition();
            // The listener runs before the selection changes, so it sees the previous state.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(getAdapterPosition());
            // 根据position获取它的CheckBox的状态
            boolean isSelect;
            Boolean current = isSelected.get(getAdapterPosition());
            // Toggle: with row 2 selected, clicking row 5 finds false and selects it; clicking row
            // 5 again finds true and deselects it, leaving nothing selected.
            if (current == null || !current) {
                isSelect = true;
            } else {
                isSelect = false;
            }

            //恢复以前的状态
            for (Integer p : isSelected.keySet()) {
                // Only keys already in the map are cleared. The clicked position is written next,
                // adding a key if it is new, such as 12.
                isSelected.put(p, false);
            }
            isSelected.put(getAdapterPosition(), isSelect);// 修改当前状态
            notifyDataSetChanged();// 刷新列表

            // Reset and refilled after the refresh so it mirrors the map: [5] after selecting row
            // 5, empty after deselecting it.
            beSelectedData.clear();
            if (isSelect)
                beSelectedData.add(position);
        }
    }
    public List getBeSelectedData() {
        return beSelectedData;
    }

}
