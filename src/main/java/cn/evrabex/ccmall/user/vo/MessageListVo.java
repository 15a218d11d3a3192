/*
 * Holds a list of MessageInfoBean items, each a message with an id, title, content, creation time
 * and read marker. BaseVo's list hooks fill it: elementType names the item class and setDataList
 * stores the list, which getMessageInfoBeens then returns.
 */
package cn.evrabex.ccmall.user.vo;

import cn.evrabex.mvp.model.BaseVo;

import java.util.List;

public class MessageListVo extends BaseVo {

    /**
     * InformID : 39
     * InformTitle : 亲，您的团长申请审核已经通过，我们将完成资料审批，请等待
     * InformContent : null
     * CreateTime : 2017-10-24T13:44:47
     * IsRead : N
     */

    private List<MessageInfoBean> messageInfoBeens;

    public List<MessageInfoBean> getMessageInfoBeens() {
        return messageInfoBeens;
    }


    @Override
    public Class<?> elementType() {
        return MessageInfoBean.class;
    }

    @Override
    public void setDataList(List<?> dataSet) {
        // The list is stored by reference, so later changes to the caller's list show up here, and
        // the cast matches the class that elementType returns.
        messageInfoBeens = (List<MessageInfoBean>) dataSet;
    }


    public static class MessageInfoBean {
        private int informID;
        private String informTitle;
        private String informContent;
        private String createTime;
        /**
         * The read marker is kept as the raw string, for example N in the sample above, not as a
         * boolean.
         */
        private String isRead;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getInformContent() {
            return informContent;
        }

        public void setInformContent(String informContent) {
            this.informContent = informContent;
        }

        public int getInformID() {
            return informID;
        }

        public void setInformID(int informID) {
            this.informID = informID;
        }

        public String getInformTitle() {
            return informTitle;
        }

        public void setInformTitle(String informTitle) {
            this.informTitle = informTitle;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
