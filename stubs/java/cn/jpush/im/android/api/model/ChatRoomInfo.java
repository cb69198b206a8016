// Stand-in for JMessage's ChatRoomInfo: a chat room as seen when it was queried.
package cn.jpush.im.android.api.model;

public class ChatRoomInfo {
    private final long roomId;
    private final int totalMemberCount;

    public ChatRoomInfo(long roomId, int totalMemberCount) {
        this.roomId = roomId;
        this.totalMemberCount = totalMemberCount;
    }

    public long getRoomID() {
        return roomId;
    }

    public int getTotalMemberCount() {
        return totalMemberCount;
    }
}
