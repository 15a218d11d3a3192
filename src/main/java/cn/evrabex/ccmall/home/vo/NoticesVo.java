/*
 * A holder for the marquee notices: a list of MessageInfoBean entries that each carry only their
 * content text.
 */
package cn.evrabex.ccmall.home.vo;

import java.util.List;

/**
 * Broadcast notices shown in the marquee. The list is null until set.
 */
public class NoticesVo {

    private List<MessageInfoBean> messageInfo;

    public List<MessageInfoBean> getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(List<MessageInfoBean> messageInfo) {
        this.messageInfo = messageInfo;
    }

    public static class MessageInfoBean {
        /**
         * Null until setContent is called.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
