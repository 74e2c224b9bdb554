package jp.ne.taldevo.framework.ui.inflater;

/**
 * Account row: a common row that also keeps the key (user or owner id) of the account it shows.
 */
public class DtoAccountListInflater extends DtoCommonInflater{

	private String keyId = null;

	public String getKeyId(){
		return keyId;
	}

	public void setKeyId(String keyId){
		this.keyId = keyId;
	}
}
