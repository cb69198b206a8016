// Stand-in for JMessage's Conversation: the local side of a chat room the user entered.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;

public class Conversation {
    private final ChatRoomInfo target;

    public Conversation(ChatRoomInfo target) {
        this.target = target;
    }

    public Message createSendMessage(MessageContent content) {
        return new Message(target, JMessageClient.getMyInfo(), content, System.currentTimeMillis());
    }
}
