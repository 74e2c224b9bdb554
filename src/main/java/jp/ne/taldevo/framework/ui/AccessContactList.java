/*
 * Lets an Activity pick a contact and read back its name, one phone number and a postal address.
 * start opens the system contact picker with a request code. The Activity must pass the values
 * from its own onActivityResult to checkResult, which clears the previous result, looks up the
 * picked contact with its phone and postal rows, and stores them in the four fields the getters
 * return. getDisplayId prefers the name and falls back to the address.
 */
package jp.ne.taldevo.framework.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import jp.ne.taldevo.framework.util.LogO;

public class AccessContactList {
	private Activity context;
	
	private String displayName = "";
	private String phoneNumber = "";
	private String formattedAddress = "";
	private String contactId = "";
	
	public AccessContactList(Activity context) {
		this.context = context;
	}
	
	public String getDisplayName() {
		return displayName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}
	
	public String getAddress() {
		return formattedAddress;
	}
	
	public String getContactId() {
		return contactId;
	}
	
	//表示用の文字列を取得する
	public String getDisplayId() {
		//名前が優先
		if(!displayName.trim().equals("")){
			return displayName;
		}
		//住所（改行を除く）
		if(!formattedAddress.trim().equals("")){
			// The stored address separates its parts with newlines, and they are removed here:
			// region A and street B with no city show as "AB".
			return formattedAddress.replace("\n", "");
		}
		return "";
		
	}
	
	public void start(int reqCode){
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		context.startActivityForResult(intent, reqCode);
	}
	
	public boolean checkResult(int requestCode, int resultCode, Intent data){
		// Runs first, so a cancelled pick or a failed lookup leaves every getter returning an
		// empty string instead of the previous contact.
		initVariables();
		
		boolean ret = false;
		// 連絡帳の選択画面から選択したデータに対してのリクエストだった場合
		if (resultCode == Activity.RESULT_OK) {
			// Only resultCode decides whether a lookup happens; any result other than RESULT_OK
			// returns false.
			Cursor phonesCursor = null;
			Cursor pcur = null;
			try{
				// 選択したデータのURI情報が渡される(Intent型データに含まれている)
				Uri uri = data.getData();
				Cursor cursor = context.managedQuery(uri, null, null, null, null);
				
				ContentResolver rsolver = context.getContentResolver();

				
				// 選択したデータが存在しない場合は何もしない
				if (cursor.moveToFirst()) {
					
					// The picked contact's _ID keys both queries below, one on the phone table and
					// one on the postal table.
					String contactId = cursor.getString(cursor.getColumnIndexOrThrow(
							ContactsContract.Contacts._ID));
					phonesCursor = rsolver
							.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
									null, 
									ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", 
									new String[] { contactId }, 
									null);
					pcur = rsolver
					.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, 
							null, 
							ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ?", 
							new String[] { contactId }, 
							null);

					// cursor（カーソル）を移動させて取得しているデータを移す
					// 選択した連絡帳の情報から名前部分を抜き取る
					String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
				    
				    //電話番号
				    String phoneNumber = "";
				    // Only the first phone row and the first postal row are read; a contact with
				    // none keeps an empty string.
				    if (phonesCursor.moveToFirst()) {
				    	phoneNumber = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				    }

				    //住所（都道府県、市区町村、番地の順）
				    String formattedAddress = "";
				    // The address parts are joined as region, city, street, and each is skipped
				    // when null or empty: region R and city C with no street give "R\nC\n".
				    if(pcur.moveToFirst()){
					    String region = pcur.getString(pcur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION)); // 都道府県
					    if(region != null && region.length() > 0){
					    	formattedAddress += region + "\n";
					    }
					    String city = pcur.getString(pcur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY)); // 市区町村
					    if(city != null && city.length() > 0){
					    	formattedAddress += city + "\n";
					    }
					    String street = pcur.getString(pcur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET)); // 番地
					    if(street != null && street.length() > 0){
						    formattedAddress += street;
					    }
				    }
				    
				    // All four fields are assigned together, only after every query succeeded, so
				    // an exception leaves the empty values set by initVariables.
				    this.contactId = contactId;
				    this.displayName = displayName;
				    this.phoneNumber = phoneNumber;
				    this.formattedAddress = formattedAddress;
				}
				// 終了処理
				ret = true;
			} catch(IllegalArgumentException e){
				e.printStackTrace();
				LogO.e("IllegalArgumentException :: ", e.toString());
				// Any exception, including a missing column from getColumnIndexOrThrow, reports
				// false, and the finally block still closes both queried cursors.
				return false;
			} catch(Exception e){
				e.printStackTrace();
				LogO.e("Error :: ", e.toString());
				return false;
			} finally {
				if (phonesCursor != null) {
					phonesCursor.close();
				}
				if (pcur != null) {
					pcur.close();
				}
			}
		}
		// True means RESULT_OK with no exception, even if the picked URI matched no row and the
		// fields stayed empty.
		return ret;
	}

	private void initVariables(){
		displayName = "";
		phoneNumber = "";
		formattedAddress = "";
		contactId = "";
	}
	
}
