/*
 * Collects a card holder name, card number, bank, branch and ID number, and posts them with the
 * stored user id to a card-binding endpoint. While the card number is typed, a watcher fills the
 * bank field from the first six digits. The submit click checks the fields one after another and
 * stops with a toast at the first problem. A successful reply closes the page, and otherwise the
 * server's message is shown.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.evrabex.ccmall.R;
import cn.evrabex.ccmall.user.vo.BindingBankVo;
import cn.evrabex.mvp.manager.PreferenceManager;
import cn.evrabex.mvp.model.BaseVo;
import cn.evrabex.mvp.presenter.MvpBasePresenter;
import cn.evrabex.mvp.utils.BankUtils;
import cn.evrabex.mvp.utils.ToastUtil;
import cn.evrabex.mvp.utils.ViewUtils;
import cn.evrabex.mvp.view.MvpActivity;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 添加银行卡信息
 */
public class AddBankCardActivity extends MvpActivity<MvpBasePresenter> {

    @Bind(R.id.card_holder_et)//持卡人姓名输入框
            EditText cardHolderEt;
    @Bind(R.id.card_number_et)//卡号输入框
            EditText cardNumberEt;
    @Bind(R.id.bank_deposit_et)//银行卡开户行输入框
            EditText bankDepositEt;
    @Bind(R.id.subbranch_et)//支行输入框
            EditText subbranchEt;
    @Bind(R.id.identity_card_et)//持卡人身份证号码
            EditText identityCardEt;
    @Bind(R.id.submit_confirm_btn)
    Button submitConfirmBtn;

    ArrayMap<String, Serializable> params = new ArrayMap<>();

    @Override
    public int getViewLayout() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState, Intent intent) {
        setTitle("银行卡账户");
        //添加卡号输入框的监听事件
        cardNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // At length 6 the whole text is the prefix, so typing 123456 passes the long
                // 123456 to BankUtils.getNameOfBank; digits typed after that leave the bank field
                // as it was set.
                char[] chars = charSequence.toString().toCharArray();
                if (chars.length == 6) {
                    String bank = BankUtils.getNameOfBank(AddBankCardActivity.this, Long.parseLong(charSequence.toString()));
                    bankDepositEt.setText(bank);
                }
                // Deleting back below six characters empties the bank field, so a bank name found
                // for an earlier prefix is not kept.
                if (chars.length < 6) {
                    bankDepositEt.setText(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showContentView(String action, BaseVo dataVo) {

    }

    @OnClick(R.id.submit_confirm_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_confirm_btn:
                // For example, an empty name with every other field filled shows only the name
                // toast, and nothing is sent.
                if (TextUtils.isEmpty(cardHolderEt.getText().toString())) {
                    ToastUtil.showShort("姓名不能为空!");
                } else if (TextUtils.isEmpty(cardNumberEt.getText().toString())) {
                    ToastUtil.showShort("卡号不能为空!");
                } else if (ViewUtils.isValidLength(cardNumberEt, 16, "请输入有效的银行卡号")) {
                    if (TextUtils.isEmpty(bankDepositEt.getText().toString())) {
                        ToastUtil.showShort("开户行不能为空!");
                    } else if (TextUtils.isEmpty(subbranchEt.getText().toString())) {
                        ToastUtil.showShort("支行不能为空!");
                    } else if (TextUtils.isEmpty(identityCardEt.getText().toString())) {
                        ToastUtil.showShort("身份证不能为空!");
                    } else {
                        // Every param is read from the fields at the moment of submit; userID
                        // comes from the userId preference, with 0 passed as the getInt default.
                        OkGo.post("https://shop.example/lrds_cms/cms/user/bindBankCard.action")
                                .params("userID", PreferenceManager.getInt("userId", 0))//用户ID
                                .params("name", cardHolderEt.getText().toString())//持卡人姓名
                                .params("cardNumber", cardNumberEt.getText().toString())//卡号
                                .params("openBank", bankDepositEt.getText().toString())//开户行
                                .params("openBankBranch", subbranchEt.getText().toString())//支行
                                .params("idCard", identityCardEt.getText().toString())//身份证号码
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        BindingBankVo bindingBankVo = JSON.parseObject(s, BindingBankVo.class);
                                        if (bindingBankVo.isSuccess()) {
                                            ToastUtil.showShort("恭喜您，添加银行卡成功！");
                                            // The page closes only on success, so after a failed
                                            // binding the entered values stay in place for another
                                            // try.
                                            finish();
                                        } else {
                                            String msg = bindingBankVo.getMsg();
                                            ToastUtil.showShort(msg);
                                        }

                                    }
                                });
                    }
                }
                break;
            default:
                break;
        }
    }
}
