// Stand-in for JMessage's LoginStateChangeEvent: the IM session of this client has ended.
package cn.jpush.im.android.api.event;

public class LoginStateChangeEvent {
    private final Reason reason;

    public enum Reason {
        user_password_change,
        user_logout
    }

    public LoginStateChangeEvent(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
