// Stand-in for JMessage's Message: one chat room message with its sender, content and send result.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final ChatRoomInfo target;
    private final UserInfo fromUser;
    private final MessageContent content;
    private final long createTime;
    private BasicCallback onSendCompleteCallback;

    public Message(ChatRoomInfo target, UserInfo fromUser, MessageContent content, long createTime) {
        this.target = target;
        this.fromUser = fromUser;
        this.content = content;
        this.createTime = createTime;
    }

    public Object getTargetInfo() {
        return target;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return onSendCompleteCallback;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendCompleteCallback = callback;
    }
}
