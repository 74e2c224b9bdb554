/*
 * Callback that fireReceiveEvent calls on each registered listener, passing the manager.
 */
package jp.ne.taldevo.framework.api.abstracts;

import java.util.EventListener;

public interface ManagerListenerIF extends EventListener
{
    public void receiveEvent(ManagerIF task);
}
