/*
 * Carries the fields used to register an SNS cooperation setting: SNS kind code, service id,
 * from_date and a calendar list. This is the same data as TaldevoSnsCooperationSettingDtl without
 * its display names and account.
 */
package jp.ne.taldevo.framework.bean;

import java.util.List;

import jp.ne.taldevo.framework.ui.ActivityParamIF;

public class TaldevoSnsCooperationSettingDtlReg implements ActivityParamIF {

    private static final long serialVersionUID = 1L;

    private String sns_kbn;

    private String service_id;

    private String from_date;

    private List<TaldevoSnsCooperationCalendar> calendars;

    public TaldevoSnsCooperationSettingDtlReg() {
        super();
    }

    public String getSns_kbn() {
        return sns_kbn;
    }

    public void setSns_kbn(String sns_kbn) {
        this.sns_kbn = sns_kbn;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public List<TaldevoSnsCooperationCalendar> getCalendars() {
        return calendars;
    }

    /**
     * The list is stored by reference, not copied, so the caller and this object share it.
     */
    public void setCalendars(List<TaldevoSnsCooperationCalendar> calenders) {
        this.calendars = calenders;
    }
}
