/*
 * Models a three-level tree: data is the user, its members are the people invited directly, and
 * each of those holds its own members one level further down. All three levels extend PersonBean,
 * so one set of fields and accessors covers every node, and the leaf type adds nothing. Reading
 * goes getData(), then getMembers() on it, then getMembers() on each entry, with a null check
 * where a list may be absent.
 */
package cn.evrabex.ccmall.user.vo;

import java.util.List;

/**
 * The user and two tiers of invited members below. data is null until set.
 */
public class MyPromotionVo {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The person record that the user and both member tiers share.
     */
    public static class PersonBean {
        /**
         * name : 张三
         * buyNum : 3
         * phone : 13800000000
         * parentInviCode : 1001
         * invitedCode : 1002
         * invitedCode2 : 1003
         */

        private String name;
        /**
         * buyNum is an int, so it reads 0 when unset; the codes and the phone are strings, so
         * leading zeros are kept as given.
         */
        private int buyNum;
        private String phone;
        private String parentInviCode;
        private String invitedCode;
        private String invitedCode2;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getParentInviCode() {
            return parentInviCode;
        }

        public void setParentInviCode(String parentInviCode) {
            this.parentInviCode = parentInviCode;
        }

        public String getInvitedCode() {
            return invitedCode;
        }

        public void setInvitedCode(String invitedCode) {
            this.invitedCode = invitedCode;
        }

        public String getInvitedCode2() {
            return invitedCode2;
        }

        public void setInvitedCode2(String invitedCode2) {
            this.invitedCode2 = invitedCode2;
        }
    }

    /**
     * The top node: the user's own fields come from PersonBean, and members holds the first tier.
     */
    public static class DataBean extends PersonBean {
        /**
         * Null until set; each entry carries its own second-tier list.
         */
        private List<MembersBeanX> members;

        public List<MembersBeanX> getMembers() {
            return members;
        }

        public void setMembers(List<MembersBeanX> members) {
            this.members = members;
        }

        /**
         * A directly invited member; members must not be null, the adapter counts it.
         */
        public static class MembersBeanX extends PersonBean {
            private List<MembersBean> members;

            public List<MembersBean> getMembers() {
                return members;
            }

            public void setMembers(List<MembersBean> members) {
                this.members = members;
            }

            /**
             * The leaf level has no members list, so the tree always stops two tiers below the
             * user.
             */
            public static class MembersBean extends PersonBean {
            }
        }
    }
}
