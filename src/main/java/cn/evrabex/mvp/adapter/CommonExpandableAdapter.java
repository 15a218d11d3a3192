/*
 * Feeds a two-level expandable list of promotion members: each group is a top-level member, and
 * its children are that member's own member list. Both kinds of row inflate the same
 * my_promotion_item layout and fill in the name, purchase count, phone and two invite-code lines.
 * Groups show an expand arrow, while children hide it and take a different background. Tapping a
 * phone number opens a confirmation dialog whose call button launches the dialer with that number.
 */
package cn.evrabex.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.vo.MyPromotionVo;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;

import java.util.List;

public class CommonExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference, so changes the caller makes to this list appear only after the list view
     * is told to refresh.
     */
    private final List<MyPromotionVo.DataBean.MembersBeanX> members;
    private final Context context;

    public CommonExpandableAdapter(List<MyPromotionVo.DataBean.MembersBeanX> members, Context context) {
        this.members = members;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return members.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns only the member's name, not the bean; the view methods read the bean from
        // members directly.
        return members.get(groupPosition).getName();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects getMembers() to return a list for every group; an empty list gives a group with
        // no children.
        return members.get(groupPosition).getMembers().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return members.get(groupPosition).getMembers().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so child ids restart at 0 in every group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh layout is inflated on every call, so no state from a
        // recycled row carries over.
        LinearLayout parentLayout = (LinearLayout) View.inflate(context, R.layout.my_promotion_item, null);
        TextView leftTwoText = (TextView) parentLayout.findViewById(R.id.item_tier_two_tv);
        TextView tvBuyNumber = (TextView) parentLayout.findViewById(R.id.tv_order_one);
        final TextView tvNumber = (TextView) parentLayout.findViewById(R.id.tv_number);
        ImageView rightImage = (ImageView) parentLayout.findViewById(R.id.item_button);
        TextView name = (TextView) parentLayout.findViewById(R.id.tv_name);
        TextView upInviteNumber = (TextView) parentLayout.findViewById(R.id.tv_up_invite_number);
        TextView myInviteNumber = (TextView) parentLayout.findViewById(R.id.tv_my_invite_number);
        // Groups never show item_tier_two_tv, and GONE also removes its space.
        leftTwoText.setVisibility(View.GONE);
        if (isExpanded) {//开启
            rightImage.setBackgroundResource(R.drawable.wodetuiguang_down_arrow);
        } else {//关闭
            rightImage.setBackgroundResource(R.drawable.wodetuiguang_right_arrow);
        }
        final MyPromotionVo.DataBean.MembersBeanX membersBeanX = members.get(groupPosition);
        // A null name leaves whatever text the layout defines instead of overwriting it.
        if (membersBeanX.getName() != null)
            name.setText(membersBeanX.getName());
        // If getBuyNum returns 3, the text reads 已购买3单.
        tvBuyNumber.setText("已购买" + membersBeanX.getBuyNum() + "单");
        tvNumber.setText(membersBeanX.getPhone());
        tvNumber.setTextColor(Color.RED);

        // The member is captured as a final local, so the click dials this row's member even after
        // other rows are bound.
        tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlerDialog(membersBeanX.getPhone(), context);
            }
        });
        upInviteNumber.setText("上级邀请码 ：" + membersBeanX.getParentInviCode());
        // Both own codes are joined by a comma: codes A1 and B2 give "自身邀请码 ：A1,B2".
        myInviteNumber.setText("自身邀请码 ：" + membersBeanX.getInvitedCode() + "," + membersBeanX.getInvitedCode2());
        return parentLayout;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Reads the child bean first; the row then reuses the group layout with a few views
        // hidden.
        final MyPromotionVo.DataBean.MembersBeanX.MembersBean membersBean = members.get(groupPosition).getMembers().get(childPosition);
        LinearLayout parentLayout = (LinearLayout) View.inflate(context, R.layout.my_promotion_item, null);
        final TextView leftText = (TextView) parentLayout.findViewById(R.id.item_tier_tv);
        TextView tvBuyNumber = (TextView) parentLayout.findViewById(R.id.tv_order_one);
        final TextView tvNumber = (TextView) parentLayout.findViewById(R.id.tv_number);
        LinearLayout line1 = (LinearLayout) parentLayout.findViewById(R.id.line1);
        ImageView rightImage = (ImageView) parentLayout.findViewById(R.id.item_button);
        TextView name = (TextView) parentLayout.findViewById(R.id.tv_name);
        TextView upInviteNumber = (TextView) parentLayout.findViewById(R.id.tv_up_invite_number);
        TextView myInviteNumber = (TextView) parentLayout.findViewById(R.id.tv_my_invite_number);
        // INVISIBLE, unlike GONE, keeps the arrow's space in the layout; the left label below is
        // hidden the same way.
        rightImage.setVisibility(View.INVISIBLE);
        // This background on line1 sets child rows apart from group rows, which keep the layout's
        // default.
        line1.setBackgroundColor(context.getResources().getColor(R.color.primary_bg_color));
        leftText.setVisibility(View.INVISIBLE);
        name.setText(membersBean.getName());
        tvBuyNumber.setText("已购买" + membersBean.getBuyNum() + "单");
        tvNumber.setText(membersBean.getPhone());
        tvNumber.setTextColor(Color.RED);

        tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlerDialog(membersBean.getPhone(), context);
            }
        });
        upInviteNumber.setText("上级邀请码 ：" + membersBean.getParentInviCode());
        myInviteNumber.setText("自身邀请码 ：" + membersBean.getInvitedCode() + "," + membersBean.getInvitedCode2());
        return parentLayout;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events from the list view.
        return true;
    }

    private void showAlerDialog(final String number, final Context context) {
        final AlertView alertView = new AlertView("提示", "是否呼叫 : " + number, "取消", new String[]{"呼叫"}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only position 0, the single "呼叫" button, dials; any other position does nothing.
                if (position == 0) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    // NEW_TASK lets startActivity work even when the context passed in is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
        alertView.show();
    }
}
