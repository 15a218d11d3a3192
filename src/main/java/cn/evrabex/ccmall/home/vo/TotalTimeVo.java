/*
 * Nests the buying state under data, so a reader calls getData(), checks it for null, then reads
 * its four fields; every member is a plain bean accessor with no logic.
 */
package cn.evrabex.ccmall.home.vo;

/**
 * The user's buying state for the "I will buy" entry. data is null until set.
 */
public class TotalTimeVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * buyNum : 1
         * round : 1
         * flag : true
         * name : 张三
         */

        private int buyNum;
        /**
         * round is an int and flag a boolean, like buyNum, so before being set they read 0 and
         * false, which cannot be told apart from real values of 0 and false.
         */
        private int round;
        private boolean flag;
        private String name;

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public int getRound() {
            return round;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
