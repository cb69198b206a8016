// Stand-in for the JMessage IM SDK client: an in-process IM service (accounts, login, chat rooms,
// text messages). Results come back on the main looper; events go to registered receivers' public
// onEvent(X) (at once) and onEventMainThread(X) (posted to the main looper) methods. Logging in
// again on this device keeps the session; another device's login of this device's user
// (loginFromOtherDevice) ends it: receivers get LoginStateChangeEvent.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JMessageClient {
    static final int ERR_NOT_LOGGED_IN = 871300;
    static final int ERR_NOT_IN_ROOM = 851002;
    static final int ERR_ALREADY_IN_ROOM = 851003;
    private static final int ERR_INVALID_PARAM = 871301;
    private static final int ERR_USER_NOT_EXIST = 801003;
    private static final int ERR_WRONG_PASSWORD = 801004;
    private static final int ERR_USER_EXISTS = 898001;
    private static final int ERR_SEND_NOT_IN_ROOM = 803005;

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<Long, Room> rooms = new HashMap<>();
    static final Map<Long, Conversation> conversations = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static UserInfo me;

    /** Members and message history of one chat room. */
    static final class Room {
        final Set<String> members = new HashSet<>();
        final List<Message> history = new ArrayList<>();
    }

    /** Starts a fresh service for a new app process. */
    public static synchronized void init(Context context) {
        // Wipes every account, room, conversation and receiver, unlike the JMessage SDK's init,
        // which keeps accounts because they live on its server.
        passwords.clear();
        users.clear();
        rooms.clear();
        conversations.clear();
        receivers.clear();
        me = null;
    }

    public static void register(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (JMessageClient.class) {
            if (isEmpty(userName) || isEmpty(password)) {
                code = ERR_INVALID_PARAM;
            } else if (passwords.containsKey(userName)) {
                code = ERR_USER_EXISTS;
            } else {
                passwords.put(userName, password);
                users.put(userName, new UserInfo(userName));
                code = 0;
            }
        }
        answer(callback, code);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (JMessageClient.class) {
            code = check(userName, password);
            if (code == 0) me = users.get(userName);
        }
        answer(callback, code);
    }

    /** Another device logs in as userName: if that is this device's user, its session ends. */
    public static void loginFromOtherDevice(String userName, String password) {
        synchronized (JMessageClient.class) {
            if (check(userName, password) != 0 || me == null || !me.getUserName().equals(userName)) return;
            logout();
        }
        final LoginStateChangeEvent event = new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout);
        post(new Runnable() {
            @Override
            public void run() {
                deliver(event);
            }
        });
    }

    private static int check(String userName, String password) {
        if (!passwords.containsKey(userName)) return ERR_USER_NOT_EXIST;
        return passwords.get(userName).equals(password) ? 0 : ERR_WRONG_PASSWORD;
    }

    /** Ends the session and leaves every chat room. */
    public static synchronized void logout() {
        if (me == null) return;
        for (Room room : rooms.values()) {
            room.members.remove(me.getUserName());
        }
        conversations.clear();
        me = null;
    }

    public static synchronized UserInfo getMyInfo() {
        return me;
    }

    /**
     * The field argument is ignored here and only the nickname is copied from info, whereas the
     * JMessage SDK updates the field it is given.
     */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        int code;
        synchronized (JMessageClient.class) {
            if (me == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (info == null) {
                code = ERR_INVALID_PARAM;
            } else {
                me.setNickname(info.getNickname());
                code = 0;
            }
        }
        answer(callback, code);
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        int code;
        synchronized (JMessageClient.class) {
            if (me == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (avatar == null || !avatar.isFile()) {
                code = ERR_INVALID_PARAM;
            } else {
                me.setAvatarFile(avatar);
                code = 0;
            }
        }
        answer(callback, code);
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) receivers.add(receiver);
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    public static synchronized Conversation getChatRoomConversation(long roomId) {
        return conversations.get(roomId);
    }

    /** Stores the message in its room's history; the result goes to the message's send callback. */
    public static void sendMessage(final Message message) {
        final int code;
        synchronized (JMessageClient.class) {
            long roomId = ((ChatRoomInfo) message.getTargetInfo()).getRoomID();
            Room room = rooms.get(roomId);
            if (me == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (room == null || !room.members.contains(me.getUserName())) {
                code = ERR_SEND_NOT_IN_ROOM;
            } else {
                room.history.add(message);
                code = 0;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                BasicCallback callback = message.getOnSendCompleteCallback();
                if (callback != null) callback.gotResult(code, describe(code));
            }
        });
    }

    static synchronized String myName() {
        return me == null ? null : me.getUserName();
    }

    static synchronized Room room(long roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room();
            rooms.put(roomId, room);
        }
        return room;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static String describe(int code) {
        return code == 0 ? "Success" : "IM error " + code;
    }

    /** Hands the event to every receiver's public onEvent / onEventMainThread method for its type. */
    static void deliver(final Object event) {
        List<Object> targets;
        synchronized (JMessageClient.class) {
            targets = new ArrayList<>(receivers);
        }
        for (final Object receiver : targets) {
            for (final Method method : receiver.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || !params[0].isInstance(event)) continue;
                if (method.getName().equals("onEvent")) {
                    invoke(method, receiver, event);
                } else if (method.getName().equals("onEventMainThread")) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            invoke(method, receiver, event);
                        }
                    });
                }
            }
        }
    }

    private static void invoke(Method method, Object receiver, Object event) {
        try {
            method.invoke(receiver, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        }
    }

    private static void answer(final BasicCallback callback, final int code) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, describe(code));
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
