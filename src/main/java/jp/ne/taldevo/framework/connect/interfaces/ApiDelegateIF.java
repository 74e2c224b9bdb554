/*
 * Callback that receives the finished task once an API response has arrived.
 */
package jp.ne.taldevo.framework.connect.interfaces;

public interface ApiDelegateIF {

    /**
     * レスポンスを受け取る。
     * @param task
     */
    public abstract void didReceiveResponse(ApiTaskIF task);

}
