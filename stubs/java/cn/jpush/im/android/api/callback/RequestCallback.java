// Stand-in for JMessage's RequestCallback: the result of an IM call that returns a value.
package cn.jpush.im.android.api.callback;

public abstract class RequestCallback<T> {

    public abstract void gotResult(int responseCode, String responseMessage, T result);
}
