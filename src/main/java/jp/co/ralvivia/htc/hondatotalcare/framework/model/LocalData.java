/*
 * Keeps the app's cached account, car, navigation and my-page values in one shared object that
 * other code reaches through getInstance, and saves or restores it under the APP-SETTINGS key
 * through the SerializeData base methods. getInstance creates the shared object lazily, load
 * installs a stored copy as the shared object, flush saves the object it is called on, and clear
 * drops the shared reference before clearing the stored entry. writeExternal and readExternal move
 * the persisted fields through the stream in one fixed order, so a change to one must be mirrored
 * in the other. The remaining members are accessors plus a few derived lookups.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.api.MaintenanceReservedApi;
import jp.co.ralvivia.htc.hondatotalcare.api.MyCarLeaseContractGetApi;
import jp.co.ralvivia.htc.hondatotalcare.bean.LoanBalance;
import jp.co.ralvivia.htc.hondatotalcare.bean.MaintenanceRecDTO;
import jp.co.ralvivia.htc.hondatotalcare.bean.MonthlyExpense;
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageInformationList;
import jp.co.ralvivia.htc.hondatotalcare.bean.PremiumStatus;
import jp.co.ralvivia.htc.hondatotalcare.bean.Schedule;
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceCategory;
import jp.co.ralvivia.htc.hondatotalcare.bean.YearlyExpense;
import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.bean.ContentsDistributionWrapperInfo;
import jp.ne.taldevo.framework.bean.TaldevoEVAconTimerInfoData;
import jp.ne.taldevo.framework.bean.TaldevoEVCarInfoData;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.bean.TaldevoRoadService;
import jp.ne.taldevo.framework.bean.TaldevoSnsCooperationProviderInfo;
import jp.ne.taldevo.framework.bean.TaldevoUserHome;
import jp.ne.taldevo.framework.bean.PersonCarInfo;
import jp.ne.taldevo.framework.bean.RoadHintsGenreInfo;
import jp.ne.taldevo.framework.bean.RoadHintsServiceIdInfo;
import jp.ne.taldevo.framework.local.SerializeData;

public class LocalData extends SerializeData {

	private static final long serialVersionUID = -4350604933998148082L;

	/**
	 * Shared object handed out by getInstance; load and setInstance replace it, and clear sets it
	 * back to null so the next getInstance builds an empty one.
	 */
	private static LocalData instance = null;

	private String mailAddress = null;

    private String xAppMsgApiKey = null;

	private TaldevoUserHome userHomeInfo = null;

	private TaldevoMyCarInfo myCarInfoData = null;

	private ContentsDistributionWrapperInfo contentsDistributionWrapperInfoData = null;

	private TaldevoRoadService roadServiceInfo = null;

	private String onetoOneExist = null;

	private List<TaldevoSnsCooperationProviderInfo> snsInfo = null;

	private String drive_status = null;

	private String dspDriveChk = null;

	/**
	 * Held as a decimal string; getDriveInterval parses it to an int and setDriveInterval formats
	 * one back, and drive_end_index works the same way through getDriveEnd and setDriveEnd.
	 */
	private String drive_interval_index = null;

	private String drive_end_index = null;

    private TaldevoEVCarInfoData ev_car_info = null;

    private TaldevoEVAconTimerInfoData ev_acon_info = null;

    /**
     * Starts as an empty string rather than null, as does navibrowserPossession; readExternal
     * overwrites both with the stored values, which may be null.
     */
    private String naviSyncPossession = "";

	private String navibrowserPossession = "";

	private String cautionExist = null;

	/**
	 * isNewId compares this value with the new-id constant.
	 */
	private TaldevoAuthenticate.TaldevoAuthenticatorIdClass idClass = null;

	private String webAppAuthKey = null;

	protected List<PersonCarInfo> personCarList = null;

	/**
	 * getActivePersonCarList uses this id to pick the matching entry from personCarList.
	 */
	private String productOwnId = null;

	/**
	 * These Boolean wrappers start at false in the constructor and their setters accept null, but
	 * writeExternal unboxes remoteSupport, visitHistory, connectedSupport, isConnectedInsurance,
	 * isPurchasableWifi and wifiAppControl, so each must hold a value when writeExternal runs or
	 * it throws NullPointerException.
	 */
	private Boolean remoteSupport;
	private Boolean visitHistory;
	private RoadHintsGenreInfo genreInfo;
	private List<RoadHintsServiceIdInfo> serviceInfo;
	private Boolean connectedSupport;
	private Boolean isConnectedInsurance;
	private PackageInformationList packageInformationList;
	private List<MonthlyExpense> monthlyExpenseList;
	private List<YearlyExpense> yearlyExpenseList;
	private String hfcCustomerId;
	private String hfcContractNo;
	private String carLeaseContractNo;
	/**
	 * Primitive flags, so they default to false, can never be null, and are written by
	 * writeBoolean without unboxing.
	 */
	private boolean isCooperatedOnCredit;
	private boolean isCooperatedOnRakumaru;
	private LoanBalance loanBalance;
	private String rakumaruStatus;
	private List<MaintenanceRecDTO> maintenanceRecList;
	private Schedule schedule;
	private List<ServiceCategory> serviceCategoryList;
	private MyCarLeaseContractGetApi.Response myCarLeaseContractInfo;
	private PremiumStatus mPremiumStatus;
	private Boolean isPurchasableWifi;
	private Boolean wifiAppControl;
	private MaintenanceReservedApi.MaintenanceReservedResponse mMaintenanceResponse;

	/**
	 * Sets every Boolean flag to false so writeExternal can unbox them even if no setter has run;
	 * the other assignments give the same null the fields already hold.
	 */
	@Deprecated
	public LocalData() {
		remoteSupport = false;
		visitHistory = false;
		genreInfo = null;
		serviceInfo = null;
		connectedSupport = false;
		isConnectedInsurance = false;
		packageInformationList = null;
		monthlyExpenseList = null;
		yearlyExpenseList = null;
		hfcCustomerId = null;
		hfcContractNo = null;
		carLeaseContractNo = null;
		isCooperatedOnCredit = false;
		isCooperatedOnRakumaru = false;
		loanBalance = null;
		rakumaruStatus = null;
		maintenanceRecList = null;
		schedule = null;
		serviceCategoryList = null;
		myCarLeaseContractInfo = null;
		mPremiumStatus = null;
		isPurchasableWifi = false;
		wifiAppControl = false;
		mMaintenanceResponse = null;
	}

	/**
	 * Returns the shared object, creating an empty one on the first call and on the first call
	 * after clear or setInstance(null).
	 */
	public static LocalData getInstance() {
		if (instance == null) {
			instance = new LocalData();
		}

		return instance;
	}

	/**
	 * Replaces the shared reference with the given object as is; load passes the restored copy
	 * here, and a null makes the next getInstance build a new empty object.
	 */
	public static void setInstance(LocalData data) {
		instance = data;
	}

	public String getMailAddress() {
		return mailAddress;
	}

	public void setMailAddress(String mailAddress) {
		this.mailAddress = mailAddress;
	}

	/**
	 * Restores fields in exactly the order writeExternal wrote them, each readBoolean matching a
	 * writeBoolean and each readObject matching a writeObject; moving, adding or removing a step
	 * on only one side shifts every later read and usually ends in a ClassCastException or stream
	 * error.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		mailAddress = (String) in.readObject();
		xAppMsgApiKey = (String) in.readObject();
		userHomeInfo = (TaldevoUserHome) in.readObject();
		myCarInfoData = (TaldevoMyCarInfo) in.readObject();
		roadServiceInfo = (TaldevoRoadService) in.readObject();
		onetoOneExist = (String) in.readObject();
		drive_status = (String) in.readObject();
		dspDriveChk = (String) in.readObject();
		drive_interval_index = (String) in.readObject();
		drive_end_index = (String) in.readObject();
		// The List casts here are unchecked, so element types are not verified at this point; a
		// wrong element type only shows up when an element is used.
		snsInfo = (List<TaldevoSnsCooperationProviderInfo>) in.readObject();
		naviSyncPossession = (String) in.readObject();
		navibrowserPossession = (String) in.readObject();
		cautionExist = (String) in.readObject();
		idClass = (TaldevoAuthenticate.TaldevoAuthenticatorIdClass) in.readObject();
		webAppAuthKey = (String) in.readObject();
		personCarList = (List<PersonCarInfo>) in.readObject();
		productOwnId = (String) in.readObject();
		// These four flags were written as primitive booleans, so they are read with readBoolean
		// and autoboxed into the Boolean fields.
		remoteSupport = in.readBoolean();
		visitHistory = in.readBoolean();
		connectedSupport = in.readBoolean();
		isConnectedInsurance = in.readBoolean();
		packageInformationList = (PackageInformationList) in.readObject();
		monthlyExpenseList = (List<MonthlyExpense>) in.readObject();
		yearlyExpenseList = (List<YearlyExpense>) in.readObject();
		hfcCustomerId = (String) in.readObject();
		hfcContractNo = (String) in.readObject();
		carLeaseContractNo = (String) in.readObject();
		isCooperatedOnCredit = in.readBoolean();
		isCooperatedOnRakumaru = in.readBoolean();
		loanBalance = (LoanBalance) in.readObject();
		maintenanceRecList = (List<MaintenanceRecDTO>) in.readObject();
		schedule = (Schedule) in.readObject();
		serviceCategoryList = (List<ServiceCategory>) in.readObject();
		myCarLeaseContractInfo = (MyCarLeaseContractGetApi.Response) in.readObject();
		mPremiumStatus = (PremiumStatus) in.readObject();
		isPurchasableWifi = in.readBoolean();
		wifiAppControl = in.readBoolean();
		mMaintenanceResponse = (MaintenanceReservedApi.MaintenanceReservedResponse) in.readObject();
		// A new persisted field belongs after these last two reads and at the matching end of
		// writeExternal, so the position of every earlier field stays the same.
		rakumaruStatus = (String) in.readObject();
		contentsDistributionWrapperInfoData = (ContentsDistributionWrapperInfo) in.readObject();
	}

	/**
	 * Writes the persisted fields in the order readExternal reads them. ev_car_info, ev_acon_info,
	 * genreInfo and serviceInfo are not written, so an object filled by readExternal keeps
	 * whatever those fields held before the read.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(mailAddress);
		out.writeObject(xAppMsgApiKey);
		out.writeObject(userHomeInfo);
		out.writeObject(myCarInfoData);
		out.writeObject(roadServiceInfo);
		out.writeObject(onetoOneExist);
		out.writeObject(drive_status);
		out.writeObject(dspDriveChk);
		out.writeObject(drive_interval_index);
		out.writeObject(drive_end_index);
		out.writeObject(snsInfo);
		out.writeObject(naviSyncPossession);
		out.writeObject(navibrowserPossession);
		out.writeObject(cautionExist);
		out.writeObject(idClass);
		out.writeObject(webAppAuthKey);
		out.writeObject(personCarList);
		out.writeObject(productOwnId);
		out.writeBoolean(remoteSupport);
		out.writeBoolean(visitHistory);
		out.writeBoolean(connectedSupport);
		out.writeBoolean(isConnectedInsurance);
		out.writeObject(packageInformationList);
		out.writeObject(monthlyExpenseList);
		out.writeObject(yearlyExpenseList);
		out.writeObject(hfcCustomerId);
		out.writeObject(hfcContractNo);
		out.writeObject(carLeaseContractNo);
		out.writeBoolean(isCooperatedOnCredit);
		out.writeBoolean(isCooperatedOnRakumaru);
		out.writeObject(loanBalance);
		out.writeObject(maintenanceRecList);
		out.writeObject(schedule);
		out.writeObject(serviceCategoryList);
		out.writeObject(myCarLeaseContractInfo);
		out.writeObject(mPremiumStatus);
		out.writeBoolean(isPurchasableWifi);
		out.writeBoolean(wifiAppControl);
		out.writeObject(mMaintenanceResponse);
		out.writeObject(rakumaruStatus);
		out.writeObject(contentsDistributionWrapperInfoData);
	}

	/**
	 * Saves this object under the APP-SETTINGS key through the base class and returns the base
	 * result; it writes whichever object it is called on, which need not be the shared instance.
	 */
	@Override
	public boolean flush(Context context) {
		return flush(context, "APP-SETTINGS");
	}

	/**
	 * Reads the APP-SETTINGS copy through the base class but leaves the object it is called on
	 * unchanged: a restored copy becomes the shared instance instead, so callers fetch getInstance
	 * again to see the loaded values.
	 */
	@Override
	public boolean load(Context context) {
		// A stored object of another type under this key throws ClassCastException at this cast.
		LocalData localData = (LocalData) load(context, "APP-SETTINGS");

		if (localData == null) {
			// Called only for its side effect: it makes sure an empty shared instance exists when
			// nothing was stored, before reporting false.
			LocalData.getInstance();
			return false;
		} else {
			LocalData.setInstance(localData);
			return true;
		}
	}

	/**
	 * Nulls the shared reference before clearing, so later getInstance calls return a fresh empty
	 * object even if the base clear returns false; LocalData objects that callers already hold
	 * keep their values.
	 */
	public boolean clear(Context context) {
		instance = null;

		return super.clear(context, "APP-SETTINGS");
	}

    public String getxAppMsgApiKey() {
        return xAppMsgApiKey;
    }

    public void setxAppMsgApiKey(String xAppMsgApiKey) {
        this.xAppMsgApiKey = xAppMsgApiKey;
    }

	public TaldevoUserHome getUserHomeInfo() {
		return userHomeInfo;
	}

	public void setUserHomeInfo(TaldevoUserHome userHomeInfo) {
		this.userHomeInfo = userHomeInfo;
	}

	public TaldevoMyCarInfo getMyCarInfoData() {
		return myCarInfoData;
	}

	public void setMyCarInfoData(TaldevoMyCarInfo myCarInfoData) {
		this.myCarInfoData = myCarInfoData;
	}

	public TaldevoRoadService getRoadServiceInfo() {
		return roadServiceInfo;
	}

	public void setRoadServiceInfo(TaldevoRoadService roadServiceInfo) {
		this.roadServiceInfo = roadServiceInfo;
	}

	public String getOnetoOneExist() {
		return onetoOneExist;
	}

	public void setOnetoOneExist(String onetoOneExist) {
		this.onetoOneExist = onetoOneExist;
	}

	public List<TaldevoSnsCooperationProviderInfo> getSnsInfo() {
		return snsInfo;
	}

	public void setSnsInfo(List<TaldevoSnsCooperationProviderInfo> snsInfo) {
		this.snsInfo = snsInfo;
	}

	public String getDrive_status() {
		return drive_status;
	}

	public void setDrive_status(String driveStatus) {
		drive_status = driveStatus;
	}

	public String getDspDriveChk() {
		return dspDriveChk;
	}

	public void setDspDriveChk(String dspDriveChk) {
		this.dspDriveChk = dspDriveChk;
	}

	/**
	 * Returns 0 for null or an empty string, otherwise parses the stored decimal: "15" gives 15,
	 * and text that is not an integer throws NumberFormatException.
	 */
	public int getDriveInterval() {
		if (drive_interval_index == null || "".equals(drive_interval_index)) {
			return 0;
		} else {
			return Integer.parseInt(drive_interval_index);
		}
	}

	/**
	 * Formats the int in decimal, so 30 is stored as "30" and -5 as "-5"; getDriveInterval parses
	 * either back unchanged.
	 */
	public void setDriveInterval(int drive_interval) {
		drive_interval_index = Integer.toString(drive_interval);
	}

	/**
	 * Same rule as getDriveInterval, applied to drive_end_index: null or "" gives 0, otherwise the
	 * parsed integer.
	 */
	public int getDriveEnd() {
		if (drive_end_index == null || "".equals(drive_end_index)) {
			return 0;
		} else {
			return Integer.parseInt(drive_end_index);
		}
	}

	/**
	 * Stores the decimal form of drive_end, which getDriveEnd parses back.
	 */
	public void setDriveEnd(int drive_end) {
		drive_end_index = Integer.toString(drive_end);
	}

    public TaldevoEVCarInfoData getEv_car_info() {
        return ev_car_info;
    }

    public void setEv_car_info(TaldevoEVCarInfoData ev_car_info) {
        this.ev_car_info = ev_car_info;
    }

    public TaldevoEVAconTimerInfoData getEv_acon_info() {
        return ev_acon_info;
    }

    public void setEv_acon_info(TaldevoEVAconTimerInfoData ev_acon_info) {
        this.ev_acon_info = ev_acon_info;
    }

    public String getNaviSyncPossession() { return naviSyncPossession; }

    public void setNaviSyncPossession(String naviSyncPossession) { this.naviSyncPossession = naviSyncPossession; }

	public String getNavibrowserPossession() { return navibrowserPossession; }

	public void setNavibrowserPossession(String navibrowserPossession) { this.navibrowserPossession = navibrowserPossession; }

	public String getCautionExist() {
		return cautionExist;
	}

	public void setCautionExist(String cautionExist) {
		this.cautionExist = cautionExist;
	}

	public TaldevoAuthenticate.TaldevoAuthenticatorIdClass getIdClass() {
		return idClass;
	}

	public void setIdClass(TaldevoAuthenticate.TaldevoAuthenticatorIdClass idClass) {
		this.idClass = idClass;
	}

	public String getWebAppAuthKey() {
		return webAppAuthKey;
	}

	public void setWebAppAuthKey(String webAppAuthKey) {
		this.webAppAuthKey = webAppAuthKey;
	}

	public List<PersonCarInfo> getPersonCarList() {
		return personCarList;
	}

	/**
	 * Walks personCarList in order and returns the first entry whose own id equals productOwnId,
	 * skipping null entries and entries with a null id. It returns null when the list is null or
	 * empty, when productOwnId is null, or when no entry matches; with duplicate ids the earliest
	 * entry wins.
	 */
	public PersonCarInfo getActivePersonCarList() {
		if (personCarList != null) {
			for (PersonCarInfo personCar : personCarList) {
				if (personCar != null && personCar.getProductOwnId() != null
						&& personCar.getProductOwnId().equals(productOwnId)) {
					return personCar;
				}
			}
		}
		return null;
	}

	public void setPersonCarList(List<PersonCarInfo> personCarList) {
		this.personCarList = personCarList;
	}

	public String getProductOwnId() {
		return productOwnId;
	}

	public void setProductOwnId(String productOwnId) {
		this.productOwnId = productOwnId;
	}

	/**
	 * Reads idClass from the shared instance through getInstance rather than from this object, and
	 * compares it to the new-id constant with ==; a null idClass gives false.
	 */
	public boolean isNewId() {
		return TaldevoAuthenticate.TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassNewId == LocalData
				.getInstance().getIdClass();
	}

	public Boolean isRemoteSupport() {
		return remoteSupport;
	}

	public void setRemoteSupport(Boolean remoteSupport) {
		this.remoteSupport = remoteSupport;
	}

	public Boolean isVisitHistory() {
		return visitHistory;
	}

	public void setVisitHistory(Boolean visitHistory) {
		this.visitHistory = visitHistory;
	}

	public RoadHintsGenreInfo getRoadHintsGenreInfo() {
		return genreInfo;
	}

	public void setRoadHintsGenreInfo(RoadHintsGenreInfo info) {
		this.genreInfo = info;
	}

	/**
	 * The setter's name differs from getRoadHintsServiceInfo, which returns this same serviceInfo
	 * list.
	 */
	public void setRoadHintsServiceIdInfo(List<RoadHintsServiceIdInfo> info) {
		this.serviceInfo = info;
	}

	public List<RoadHintsServiceIdInfo> getRoadHintsServiceInfo() {
		return serviceInfo;
	}

	public Boolean getConnectedSupport() {
		return connectedSupport;
	}

	public void setConnectedSupport(Boolean connectedSupport) {
		this.connectedSupport = connectedSupport;
	}

	public Boolean getConnectedInsurance() {
		return isConnectedInsurance;
	}

	public void setConnectedInsurance(Boolean connectedInsurance) {
		isConnectedInsurance = connectedInsurance;
	}

	public PackageInformationList getPackageInformationList() {
		return packageInformationList;
	}

	public void setPackageInformationList(PackageInformationList packageInformationList) {
		this.packageInformationList = packageInformationList;
	}

	public List<MonthlyExpense> getMonthlyExpenseList() {
		return monthlyExpenseList;
	}

	public void setMonthlyExpenseList(List<MonthlyExpense> monthlyExpenseList) {
		this.monthlyExpenseList = monthlyExpenseList;
	}

	public List<YearlyExpense> getYearlyExpenseList() {
		return yearlyExpenseList;
	}

	public void setYearlyExpenseList(List<YearlyExpense> yearlyExpenseList) {
		this.yearlyExpenseList = yearlyExpenseList;
	}

	public String getHfcCustomerId() {
		return hfcCustomerId;
	}

	public void setHfcCustomerId(String hfcCustomerId) {
		this.hfcCustomerId = hfcCustomerId;
	}

	public String getHfcContractNo() {
		return hfcContractNo;
	}

	public void setHfcContractNo(String hfcContractNo) {
		this.hfcContractNo = hfcContractNo;
	}

	public String getCarLeaseContractNo() {
		return carLeaseContractNo;
	}

	/**
	 * Stores into carLeaseContractNo, the field that both getCarLeaseContractNo and
	 * getCaLeaseContractNo return.
	 */
	public void setCaLeaseContractNo(String carleaseContractNo) {
		this.carLeaseContractNo = carleaseContractNo;
	}

	/** Kotlin writes this value as caLeaseContractNo, which needs a getter of that name. */
	public String getCaLeaseContractNo() {
		return carLeaseContractNo;
	}

	public boolean isCooperatedOnCredit() {
		return isCooperatedOnCredit;
	}
	
	/**
	 * Both setIsCooperatedOnCredit and setCooperatedOnCredit end here, so either name updates the
	 * same flag.
	 */
	public void setIsCooperatedOnCredit(boolean isCooperatedOnCredit) {
		this.isCooperatedOnCredit = isCooperatedOnCredit;
	}

	/** The setter Kotlin's isCooperatedOnCredit property assigns through. */
	public void setCooperatedOnCredit(boolean isCooperatedOnCredit) {
		setIsCooperatedOnCredit(isCooperatedOnCredit);
	}
	
	public boolean isCooperatedOnRakumaru() {
		return isCooperatedOnRakumaru;
	}
	
	/**
	 * setCooperatedOnRakumaru delegates here in the same way, so both setter names update this one
	 * flag.
	 */
	public void setIsCooperatedOnRakumaru(boolean isCooperatedOnRakumaru) {
		this.isCooperatedOnRakumaru = isCooperatedOnRakumaru;
	}

	/** The setter Kotlin's isCooperatedOnRakumaru property assigns through. */
	public void setCooperatedOnRakumaru(boolean isCooperatedOnRakumaru) {
		setIsCooperatedOnRakumaru(isCooperatedOnRakumaru);
	}

	public List<MaintenanceRecDTO> getMaintenanceRecList() {
		return maintenanceRecList;
	}

	public void setMaintenanceRecList(List<MaintenanceRecDTO> maintenanceRecList) {
		this.maintenanceRecList = maintenanceRecList;
	}

	public Schedule getSchedule() {
		return schedule;
	}

	public void setSchedule(Schedule schedule) {
		this.schedule = schedule;
	}

	public List<ServiceCategory> getServiceCategoryList() {
		return serviceCategoryList;
	}

	public void setMyCarLeaseContractInfo(MyCarLeaseContractGetApi.Response status) {
		myCarLeaseContractInfo = status;
	}

	public MyCarLeaseContractGetApi.Response getMyCarLeaseContractInfo() {
		return myCarLeaseContractInfo;
	}

	public void setServiceCategoryList(List<ServiceCategory> serviceCategoryList) {
		this.serviceCategoryList = serviceCategoryList;
	}

	public PremiumStatus getPremiumStatus() {
		return mPremiumStatus;
	}

	public void setPremiumStatus(PremiumStatus status) {
		mPremiumStatus = status;
	}

	public Boolean getIsPurchasableWifi() {
		return isPurchasableWifi;
	}

	public void setIsPurchasableWifi(Boolean isPurchasable) {
		isPurchasableWifi = isPurchasable;
	}

	public Boolean getWifiAppControl() {
		return wifiAppControl;
	}

	public void setWifiAppControl(Boolean wifiAppControl) {
		this.wifiAppControl = wifiAppControl;
	}

	public MaintenanceReservedApi.MaintenanceReservedResponse getMaintenanceResponse() {
		return mMaintenanceResponse;
	}

	public void setMaintenanceResponse(MaintenanceReservedApi.MaintenanceReservedResponse response) {
		mMaintenanceResponse = response;
	}

	/**
	 * Same effect as setMaintenanceResponse(null); writeExternal then writes a null object in that
	 * slot and readExternal restores null.
	 */
	public void removeMaintenanceResponse() {
		mMaintenanceResponse = null;
	}

	public String getRakumaruStatus() {
		return rakumaruStatus;
	}

	public void setRakumaruStatus(String rakumaruStatus) {
		this.rakumaruStatus = rakumaruStatus;
	}

	public ContentsDistributionWrapperInfo getContentsDistributionWrapperInfoData() {
		return contentsDistributionWrapperInfoData;
	}

	public void setContentsDistributionWrapperInfo(ContentsDistributionWrapperInfo info) {
		contentsDistributionWrapperInfoData = info;
	}

	/**
	 * Resets the my-page values in memory: lists, ids, loan balance, schedule, lease info and
	 * status to null and both cooperation flags to false. packageInformationList,
	 * carLeaseContractNo, mPremiumStatus, mMaintenanceResponse and the wifi flags keep their
	 * values, and this method does not call flush.
	 */
	public void clearMyPageData() {
		monthlyExpenseList = null;
		yearlyExpenseList = null;
		hfcCustomerId = null;
		hfcContractNo = null;
		isCooperatedOnCredit = false;
		isCooperatedOnRakumaru = false;
		loanBalance = null;
		maintenanceRecList = null;
		schedule = null;
		serviceCategoryList = null;
		myCarLeaseContractInfo = null;
		rakumaruStatus = null;
	}

	/**
	 * Lists the fields in one line; visitHistory, isConnectedInsurance, genreInfo and serviceInfo
	 * are not included.
	 */
	@Override
	public String toString() {
		return "LocalData [mailAddress=" + mailAddress + ", xAppMsgApiKey=" + xAppMsgApiKey + ", userHomeInfo=" + userHomeInfo
				+ ", myCarInfoData=" + myCarInfoData + ", contentsDistributionWrapperInfoData=" + contentsDistributionWrapperInfoData
				+ ", roadServiceInfo=" + roadServiceInfo
				+ ", onetoOneExist=" + onetoOneExist + ", snsInfo="
				+ snsInfo + ", drive_status=" + drive_status
				+ ", dspDriveChk=" + dspDriveChk
				+ ", drive_interval_index=" + drive_interval_index
				+ ", drive_end_index=" + drive_end_index
				+ ", ev_car_info=" + ev_car_info
				+ ", ev_acon_info=" + ev_acon_info
				+ ", naviSyncPossession=" + naviSyncPossession
				+ ", navibrowserPossession=" + navibrowserPossession
				+ ", cautionExist=" + cautionExist
				+ ", idClass=" + idClass + ", webAppAuthKey=" + webAppAuthKey + ", personCarList=" + personCarList
				+ ", productOwnId=" + productOwnId + ", remoteSupport=" + remoteSupport + ", connectedSupport=" + connectedSupport
				+ ", packageInformationList=" + packageInformationList
				+ ", monthlyExpenseList=" + monthlyExpenseList + ", yearlyExpenseList=" + yearlyExpenseList
				+ ", hfcCustomerId=" + hfcCustomerId + ", hfcContractNo=" + hfcContractNo
				+ ", isCooperatedOnCredit=" + isCooperatedOnCredit
				+ ", isCooperatedOnRakumaru=" + isCooperatedOnRakumaru
				+ ", loanBalance=" + loanBalance
				+ ", maintenanceRecList=" + maintenanceRecList
				+ ", schedule=" + schedule + ", serviceCategoryList=" + serviceCategoryList
				+ ", myCarLeaseContractInfo=" + myCarLeaseContractInfo + ", premiumStatus=" + mPremiumStatus
				+ ", isPurchasableWifi=" + isPurchasableWifi + ", wifiAppControl=" + wifiAppControl
				+ ", maintenanceResponse=" + mMaintenanceResponse
				+ ", rakumaruStatus=" + rakumaruStatus + "]";
	}

}
