/*
 * Holds a list of profit records, each with a creation date string and with profit, running total
 * and member count as doubles. The list can be set directly through setStoreProfitInfoEntities or
 * through BaseVo's list hook setDataList, which stores it under the class returned by elementType.
 * Both replace the same field.
 */
package cn.evrabex.ccmall.user.vo;

import cn.evrabex.mvp.model.BaseVo;

import java.util.List;

public class StoreProfitInfoVo extends BaseVo {


    /**
     * The field is package-private, so code in this package can read or replace the list without
     * going through the accessors.
     */
    List<StoreProfitInfoEntity> storeProfitInfoEntities;

    public List<StoreProfitInfoEntity> getStoreProfitInfoEntities() {
        return storeProfitInfoEntities;
    }

    public void setStoreProfitInfoEntities(List<StoreProfitInfoEntity> storeProfitInfoEntities) {
        this.storeProfitInfoEntities = storeProfitInfoEntities;
    }

    @Override
    public Class<?> elementType() {
        return StoreProfitInfoEntity.class;
    }

    @Override
    public void setDataList(List<?> dataSet) {
        storeProfitInfoEntities =(List<StoreProfitInfoEntity>) dataSet;
    }


    public static class StoreProfitInfoEntity {
        /**
         * CreateTime : 2017-09-15
         * ProfitPrice : 1.00
         * TotalProfitPrice : 0
         * MemberNum : 1
         */

        private String createTime;
        private double profitPrice;
        private double totalProfitPrice;
        /**
         * memberNum is a double even though the sample shows a whole count, so printing it
         * directly gives 1.0 rather than 1.
         */
        private double memberNum;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getProfitPrice() {
            return profitPrice;
        }

        public void setProfitPrice(double profitPrice) {
            this.profitPrice = profitPrice;
        }

        public double getTotalProfitPrice() {
            return totalProfitPrice;
        }

        public void setTotalProfitPrice(double totalProfitPrice) {
            this.totalProfitPrice = totalProfitPrice;
        }

        public double getMemberNum() {
            return memberNum;
        }

        public void setMemberNum(double memberNum) {
            this.memberNum = memberNum;
        }
    }
}
