// Stand-in for JMessage's OfflineMessageEvent. Chat rooms keep no offline messages, so the
// in-process IM stand-in never sends this event.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

import java.util.ArrayList;
import java.util.List;

public class OfflineMessageEvent {
    private final List<Message> messages = new ArrayList<>();

    public List<Message> getOfflineMessageList() {
        return messages;
    }
}
