package jp.ne.taldevo.framework.api.abstracts;

import java.util.Date;

import jp.ne.taldevo.framework.api.TaldevoAuthenticate;

/**
 * A manager that runs one API call and reports to its ManagerListenerIF listeners.
 */
public interface ManagerIF
{
    /**
     * Result of the last call; 0 is success.
     */
    public int getApiResultCode();

    /**
     * Message sent with an out-of-version answer.
     */
    public String getVersionErrorMessage();

    public TaldevoAuthenticate.TaldevoAuthenticatorStatus getAuthenticatorStatus();

    public Date getServiceEndDate();
}
