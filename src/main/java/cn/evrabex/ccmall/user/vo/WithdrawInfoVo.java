/*
 * Carries the withdrawal page data: a list of past withdrawal records, the total profit as a
 * double, a boolean flag and a message string. Each WithdrawRecordInfoBean holds one record's id,
 * amount and time text. Every member is a plain field with a getter and setter, with no checks and
 * no derived values.
 */
package cn.evrabex.ccmall.user.vo;

import cn.evrabex.mvp.model.BaseVo;

import java.util.List;

/**
 * 提现信息 上部分下部分都有详细信息
 *
 */

public class WithdrawInfoVo extends BaseVo {


    /**
     * easyWithdrawRecordListInfo : {"code":"PS001","msg":"没有数据","list":null}
     * totalProfitPrice : 100.00
     * flag : 0
     * message : 无
     */

    private List<WithdrawRecordInfoBean> withdrawRecordInfo;
    private double totalProfitPrice;
    /**
     * The sample above shows flag as 0, but here it is a boolean, read through getFlag rather than
     * isFlag.
     */
    private boolean flag;
    private String message;


    /**
     * Returns the held list itself, which stays null until setWithdrawRecordInfo is called.
     */
    public List<WithdrawRecordInfoBean> getWithdrawRecordInfo() {
        return withdrawRecordInfo;
    }

    public void setWithdrawRecordInfo(List<WithdrawRecordInfoBean> withdrawRecordInfo) {
        this.withdrawRecordInfo = withdrawRecordInfo;
    }

    public double getTotalProfitPrice() {
        return totalProfitPrice;
    }

    public void setTotalProfitPrice(double totalProfitPrice) {
        this.totalProfitPrice = totalProfitPrice;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class WithdrawRecordInfoBean {
        /**
         * billRecordID : 2
         * money : 0.00
         * withdrawTime : 2017-10-12 17:45:52
         */

        private int billRecordID;
        private double money;
        /**
         * The withdrawal time is kept as unparsed text.
         */
        private String withdrawTime;

        public String getWithdrawTime() {
            return withdrawTime;
        }

        public void setWithdrawTime(String withdrawTime) {
            this.withdrawTime = withdrawTime;
        }

        public int getBillRecordID() {
            return billRecordID;
        }

        public void setBillRecordID(int billRecordID) {
            this.billRecordID = billRecordID;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
