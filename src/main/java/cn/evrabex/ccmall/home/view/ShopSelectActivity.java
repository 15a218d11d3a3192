/*
 * Shows the three shops a shopper may enter next, enabling, highlighting or hiding each shop row
 * from the purchase count and round number read from PreferenceManager. initView lays the screen
 * out once from those two values. It keeps them, plus a parity derived from them in count, in
 * fields that the shop click handler checks again before leaving the screen. A shop click either
 * shows a toast and stays, or records the chosen shop under the "step" preference and brings
 * MainActivity forward with a boolean extra. The menu entry opens AboutShoppingActivity.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.view.BaseActivity;

public class ShopSelectActivity extends BaseActivity {

    @Bind(R.id.step_title_tv)
    TextView stepTitleTv;
    @Bind(R.id.step_text_tv)
    TextView stepTextTv;
    @Bind(R.id.step_tips_tv)
    TextView stepTipsTv;
    @Bind(R.id.shop_one_rb)
    LinearLayout shopOneRb;
    @Bind(R.id.shop_two_rb)
    LinearLayout shopTwoRb;
    @Bind(R.id.shop_three_rb)
    LinearLayout shopThreeRb;
    @Bind(R.id.small_one)
    TextView smallOne;
    @Bind(R.id.small_two)
    TextView smallTwo;
    @Bind(R.id.small_three)
    TextView smallThree;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.tv_three)
    TextView tvThree;

    /**
     * Round and purchase count, loaded from preferences in initView. Both default to 0 when
     * nothing is stored.
     */
    private int round;
    private int buyNum;
    /**
     * Stays 2 unless round is 1 or 2, where initView overwrites it with (buyNum - 3) % 2. Since 2
     * matches neither 0 nor 1, onClick never blocks shop two because of count outside those
     * rounds.
     */
    private int count = 2;

    @Override
    public int getViewLayout() {
        return R.layout.activity_shop_select;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("店铺链接");
        setMenuText("购买说明");

        buyNum = PreferenceManager.getInt("buyNum", 0);
        round = PreferenceManager.getInt("round", 0);

        if (round == 0){
            // The single & evaluates both sides but gives the same result as &&: true only when
            // buyNum is exactly 1.
            if (buyNum >= 1 & buyNum < 2){
                shopOneRb.setVisibility(View.GONE);
                smallTwo.setText("( 单次购物金额≥90元 )");
                smallTwo.setTextColor(Color.WHITE);
                tvTwo.setTextColor(Color.WHITE);
                shopTwoRb.setBackgroundResource(R.drawable.shop_select_bg);
                shopThreeRb.setClickable(false);
            }else if (buyNum >= 2){
                shopOneRb.setVisibility(View.GONE);
                shopTwoRb.setVisibility(View.GONE);
                smallThree.setText("( 单次购物金额≥90元 )");
                smallThree.setTextColor(Color.WHITE);
                tvThree.setTextColor(Color.WHITE);
                shopThreeRb.setBackgroundResource(R.drawable.shop_select_bg);
            }
            // These lines run after the buyNum branch whatever its outcome. As a result, in round
            // 0 shops two and three end up non-clickable even when the branch above highlighted
            // one of them.
            shopOneRb.setBackgroundResource(R.drawable.shop_select_bg);
            smallOne.setText("( 单次购物金额≥90元 )");
            shopTwoRb.setClickable(false);
            shopThreeRb.setClickable(false);
        }else if (round >= 1 && round <= 2){
             // Java's % keeps the dividend's sign: buyNum 3 gives 0, 4 gives 1 and 5 gives 0,
             // while buyNum 2 gives -1 and buyNum 0 gives (-3) % 2 = -1, which matches neither
             // test below.
             count = (buyNum - 3) % 2;
            // With an even parity, shop two stays visible but cannot be clicked. With an odd
            // parity, shop one is hidden and shop two is highlighted instead.
            if (count == 0){
                shopTwoRb.setClickable(false);
            }
            if (count == 1){
                shopOneRb.setVisibility(View.GONE);
                shopTwoRb.setBackgroundResource(R.drawable.shop_select_bg);
            }
            shopThreeRb.setVisibility(View.GONE);
        }else if (round > 2){
            shopTwoRb.setVisibility(View.GONE);
            shopThreeRb.setVisibility(View.GONE);
        }
        if (round > 0){
            stepTipsTv.setText("哇！！！\n又有小伙伴来你家购物了，赶紧去别家\n买点好东西回来招待大家吧！");
        }
        // Rounds 1 to 15 each get their own title, description string and spending threshold on
        // shop one. Rounds 1 and 2 also relabel shop two, the only rounds above 0 where it can
        // still be visible. Any other value, including 0, falls to default and keeps the texts set
        // earlier.
        switch (round) {
            case 1:
                stepTextTv.setText(R.string.buy_text_round_1);
                stepTitleTv.setText("第一轮购物");
                smallOne.setText("( 单次购物金额≥160元 )");
                smallTwo.setText("( 单次购物金额≥160元 )");
                break;
            case 2:
                stepTextTv.setText(R.string.buy_text_round_2);
                stepTitleTv.setText("第二轮购物");
                smallOne.setText("( 单次购物金额≥160元 )");
                smallTwo.setText("( 单次购物金额≥160元 )");
                break;
            case 3:
                stepTextTv.setText(R.string.buy_text_round_3);
                stepTitleTv.setText("第三轮购物");
                smallOne.setText("( 单次购物金额≥160元 )");
                break;
            case 4:
                stepTextTv.setText(R.string.buy_text_round_4);
                stepTitleTv.setText("第四轮购物");
                smallOne.setText("( 单次购物金额≥160元 )");
                break;
            case 5:
                stepTextTv.setText(R.string.buy_text_round_5);
                stepTitleTv.setText("第五轮购物");
                smallOne.setText("( 单次购物金额≥160元 )");
                break;
            case 6:
                stepTextTv.setText(R.string.buy_text_round_6);
                stepTitleTv.setText("第六轮购物");
                smallOne.setText("( 单次购物金额≥160元 )");
                break;
            case 7:
                stepTextTv.setText(R.string.buy_text_round_7);
                stepTitleTv.setText("第七轮购物");
                smallOne.setText("( 单次购物金额≥500元 )");
                break;
            case 8:
                stepTextTv.setText(R.string.buy_text_round_8);
                stepTitleTv.setText("第八轮购物");
                smallOne.setText("( 单次购物金额≥500元 )");
                break;
            case 9:
                stepTextTv.setText(R.string.buy_text_round_9);
                stepTitleTv.setText("第九轮购物");
                smallOne.setText("( 单次购物金额≥500元 )");
                break;
            case 10:
                stepTextTv.setText(R.string.buy_text_round_10);
                stepTitleTv.setText("第十轮购物");
                smallOne.setText("( 单次购物金额≥500元 )");
                break;
            case 11:
                stepTextTv.setText(R.string.buy_text_round_11);
                stepTitleTv.setText("第十一轮购物");
                smallOne.setText("( 单次购物金额≥800元 )");
                break;
            case 12:
                stepTextTv.setText(R.string.buy_text_round_12);
                stepTitleTv.setText("第十二轮购物");
                smallOne.setText("( 单次购物金额≥800元 )");
                break;
            case 13:
                stepTextTv.setText(R.string.buy_text_round_13);
                stepTitleTv.setText("第十三轮购物");
                smallOne.setText("( 单次购物金额≥800元 )");
                break;
            case 14:
                stepTextTv.setText(R.string.buy_text_round_14);
                stepTitleTv.setText("第十四轮购物");
                smallOne.setText("( 单次购物金额≥900元 )");
                break;
            case 15:
                stepTextTv.setText(R.string.buy_text_round_15);
                stepTitleTv.setText("第十五轮购物");
                smallOne.setText("( 单次购物金额≥900元 )");
                break;
            default:
                break;
        }
        // No case covers round 16 and above, so those rounds are handled here: the threshold label
        // on shop one is hidden, and both texts say purchases are now unrestricted.
        if (round >= 16) {
            stepTitleTv.setText("现在您可以疯狂地无限制地购买啦");
            stepTextTv.setText("现在您可以疯狂地无限制地购买啦");
            smallOne.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @Bind fields and attaches the click listeners through the generated
        // ShopSelectActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.shop_one_rb, R.id.shop_two_rb, R.id.shop_three_rb})
    public void onClick(LinearLayout view) {
        // The intent is started only at the end, so each early return below drops it, and a
        // refused click neither opens MainActivity nor writes "step". Any view that is neither
        // shop one nor shop two is recorded as step 3.
        Intent intent = new Intent(this, MainActivity.class);
        switch (view.getId()) {
            case R.id.shop_one_rb:
                intent.putExtra("shopTitle", "店铺一");
                break;
            case R.id.shop_two_rb:
                intent.putExtra("shopTitle", "店铺二");
                // Shop two is refused when count is 0 (rounds 1 and 2 with an even buyNum - 3),
                // when nothing has been bought yet, or for the exact pairs buyNum 3 in round 2 and
                // buyNum 5 in round 3.
                if (count == 0){
                    ToastUtil.showLong("您还没有在店铺一完成购物，赶快去购物吧！");
                    return;
                }
                if (buyNum == 0) {
                    ToastUtil.showLong("您还没有在店铺一体验购物，赶快去购物吧！");
                    return;
                }

                if ((buyNum == 3 && round == 2) || (buyNum == 5 && round == 3)){
                    ToastUtil.showLong("您还没有在购物，赶快去购物吧！");
                    return;
                }
                break;
            case R.id.shop_three_rb:
                intent.putExtra("shopTitle", "店铺三");
                // Shop three refuses buyNum 0 and 1, each with its own message naming the shop to
                // visit first.
                if (buyNum == 0) {
                    ToastUtil.showLong("您还没有在店铺一体验购物，赶快去购物吧！");
                    return;
                }
                if (buyNum == 1) {
                    ToastUtil.showLong("您还没有在店铺二体验购物，赶快去店铺二购物吧！");
                    return;
                }
                break;
            default:
                break;
        }
        // ShopInfoFragment loads the shop stored under "step".
        PreferenceManager.putInt("step", view == shopOneRb ? 1 : view == shopTwoRb ? 2 : 3);
        // CLEAR_TOP with SINGLE_TOP finishes any activities stacked above an existing MainActivity
        // and delivers this intent to that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("switchToFragment", true);
        startActivity(intent);
    }

    /**
     * Reached only from menuView, because the generated binder sends shop-row clicks to the
     * LinearLayout overload instead.
     */
    @OnClick(R.id.menuView)
    public void onClick(View view) {
        Intent intent = new Intent(this, AboutShoppingActivity.class);
        startActivity(intent);
    }
}
