// Stand-in for JMessage's ChatRoomManager: enter, leave and query the in-process chat rooms kept by
// JMessageClient. Every room id names a room. Entering delivers the room's stored messages to the
// event receivers as one ChatRoomMessageEvent, after the enter callback.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ChatRoomManager {

    public static void enterChatRoom(final long roomId, final RequestCallback<Conversation> callback) {
        final int code;
        Conversation conversation = null;
        final List<Message> history = new ArrayList<>();
        synchronized (JMessageClient.class) {
            String name = JMessageClient.myName();
            JMessageClient.Room room = JMessageClient.room(roomId);
            if (name == null) {
                code = JMessageClient.ERR_NOT_LOGGED_IN;
            } else if (room.members.contains(name)) {
                code = JMessageClient.ERR_ALREADY_IN_ROOM;
            } else {
                room.members.add(name);
                conversation = new Conversation(new ChatRoomInfo(roomId, room.members.size()));
                JMessageClient.conversations.put(roomId, conversation);
                history.addAll(room.history);
                code = 0;
            }
        }
        final Conversation result = conversation;
        JMessageClient.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, JMessageClient.describe(code), result);
                if (!history.isEmpty()) JMessageClient.deliver(new ChatRoomMessageEvent(history));
            }
        });
    }

    public static void leaveChatRoom(long roomId, final BasicCallback callback) {
        final int code;
        synchronized (JMessageClient.class) {
            String name = JMessageClient.myName();
            if (name == null) {
                code = JMessageClient.ERR_NOT_LOGGED_IN;
            } else if (!JMessageClient.room(roomId).members.remove(name)) {
                code = JMessageClient.ERR_NOT_IN_ROOM;
            } else {
                code = 0;
            }
        }
        JMessageClient.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, JMessageClient.describe(code));
            }
        });
    }

    public static void getChatRoomInfos(Set<Long> roomIds, final RequestCallback<List<ChatRoomInfo>> callback) {
        final List<ChatRoomInfo> infos = new ArrayList<>();
        synchronized (JMessageClient.class) {
            for (long roomId : roomIds) {
                infos.add(new ChatRoomInfo(roomId, JMessageClient.room(roomId).members.size()));
            }
        }
        JMessageClient.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, JMessageClient.describe(0), infos);
            }
        });
    }
}
