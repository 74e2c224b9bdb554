/*
 * Carries one SNS cooperation setting as a screen parameter: service id and name, SNS kind code
 * and its display name, account, a from_date string and a list of calendar entries. Its setters
 * store values exactly as given.
 */
package jp.ne.taldevo.framework.bean;

import java.util.List;

import jp.ne.taldevo.framework.ui.ActivityParamIF;

public class TaldevoSnsCooperationSettingDtl implements ActivityParamIF {

    private static final long serialVersionUID = 1L;

    private String service_id;

    private String service_name;

    private String sns_kbn;

    private String sns_kbn_name;

    private String account;

    private String from_date;

    private List<TaldevoSnsCooperationCalendar> calendars;

    public TaldevoSnsCooperationSettingDtl() {
        super();
    }

    public String getSns_kbn() {
        return sns_kbn;
    }

    public void setSns_kbn(String sns_kbn) {
        this.sns_kbn = sns_kbn;
    }

    public String getSns_kbn_name() {
        return sns_kbn_name;
    }

    public void setSns_kbn_name(String sns_kbn_name) {
        this.sns_kbn_name = sns_kbn_name;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFrom_date() {
        return from_date;
    }

    /**
     * from_date is kept as a raw string; nothing here parses or validates it.
     */
    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public List<TaldevoSnsCooperationCalendar> getCalendars() {
        return calendars;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through getCalendars; null
     * is kept as null.
     */
    public void setCalendars(List<TaldevoSnsCooperationCalendar> calendars) {
        this.calendars = calendars;
    }
}
