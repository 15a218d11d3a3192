/*
 * Nests the balance and the account list under data, so a reader calls getData() and then
 * getTotalProfitPrice() or getUserAccount(). Each account is four strings, with accountType
 * telling which kind it is; the bean checks none of them.
 */
package cn.evrabex.ccmall.user.vo;

import cn.evrabex.mvp.model.BaseVo;

import java.util.List;

/**
 * The withdrawal accounts and the balance available for withdrawal. data is null until set.
 */
public class WithDrawAccountInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A double, so sums such as 0.1 + 0.2 are not exact and need formatting before they are
         * shown; it reads 0.0 until set.
         */
        private double totalProfitPrice;
        /**
         * Null until set; a caller tests it before counting or listing the accounts.
         */
        private List<UserAccountBean> userAccount;

        public double getTotalProfitPrice() {
            return totalProfitPrice;
        }

        public void setTotalProfitPrice(double totalProfitPrice) {
            this.totalProfitPrice = totalProfitPrice;
        }

        public List<UserAccountBean> getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(List<UserAccountBean> userAccount) {
            this.userAccount = userAccount;
        }

        /**
         * One account. accountType "1" is WeChat, "2" Alipay, "3" bank card; it must be digits,
         * since it is read back with Integer.valueOf.
         */
        public static class UserAccountBean {
            /**
             * Kept as text and passed back as given, with no numeric conversion.
             */
            private String accountID;
            /**
             * Integer.valueOf throws on null or on any non-digit text, so a type sent as "1 " with
             * a trailing space fails as well.
             */
            private String accountType;
            private String accountName;
            private String accountNumber;

            public String getAccountID() {
                return accountID;
            }

            public void setAccountID(String accountID) {
                this.accountID = accountID;
            }

            public String getAccountType() {
                return accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getAccountNumber() {
                return accountNumber;
            }

            public void setAccountNumber(String accountNumber) {
                this.accountNumber = accountNumber;
            }
        }
    }
}
