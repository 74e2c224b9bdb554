/*
 * Holds display settings for one list row: name, address, tel, caption and data strings, each with
 * its own Typeface style int. It also holds flags for a call image, a cell line, sync, details,
 * next page and tapping, plus a colour for the data text. Every value is a plain field read and
 * written through getters and setters, with nothing computed, validated or copied. Strings start
 * null, styles start at Typeface.NORMAL, the data colour starts at Color.WHITE and click starts
 * true, so a row nobody configured is still tappable.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.inflater;

import android.graphics.Color;
import android.graphics.Typeface;

import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;

public class DtoMyspotDataInflater extends DtoCommonInflater {
	private String name = null;
	/**
	 * Each *Font field holds a Typeface style constant such as Typeface.NORMAL or Typeface.BOLD,
	 * and the setters store any int without checking it.
	 */
	private int nameFont = Typeface.NORMAL;
	private String address = null;
	private int addressFont = Typeface.NORMAL;
	private String tel = null;
	private int telFont = Typeface.NORMAL;
	private String caption = null;
	private int captionFont = Typeface.NORMAL;
    private String data = null;
	private int dataFont = Typeface.NORMAL;
	private boolean imgCall = false;
	private boolean cellLine = false;
	private boolean sync = false;
	/**
	 * This is the only flag that starts true, so rows stay tappable unless setClick(false) is
	 * called.
	 */
	private boolean click = true;
	private boolean isDetails = false;
	private boolean nextPage = false;
	private int dataColor = Color.WHITE;
	/**
	 * These two have no initializer, so both start false like the other flags.
	 */
	private boolean right_outer_check;
	private boolean right_outer_check_on;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	
	public boolean getImgCall(){
		return imgCall;
	}
	public void setImgCall(boolean imgCall){
		this.imgCall = imgCall;
	}
	
	public boolean isCellLine() {
		return cellLine;
	}

	public void setCellLine(boolean cellLine) {
		this.cellLine = cellLine;
	}
	
	public boolean getSync(){
		return sync;
	}
	
	public void setSync(boolean sync){
		this.sync = sync;
	}
	
	public boolean isDetails(){
		return isDetails;
	}
	
	public void setDetails(boolean isDetails){
		this.isDetails = isDetails;
	}
	@Override
	public void setRight_outer_check(boolean right_outer_check, boolean right_outer_check_on) {
		// This overrides the superclass version and sets both check flags in one call.
		this.right_outer_check = right_outer_check;
		this.right_outer_check_on = right_outer_check_on;
	}
	@Override
	public boolean isRight_outer_check() {
		return right_outer_check;
	}
	public void setRight_outer_check(boolean right_outer_check) {
		// Only right_outer_check changes here and right_outer_check_on keeps its previous value,
		// so use the two-argument form to change both.
		this.right_outer_check = right_outer_check;
	}
	@Override
	public boolean isRight_outer_check_on() {
		return right_outer_check_on;
	}
	public boolean isNextPage() {
		return nextPage;
	}
	public void setNextPage(boolean nextPage) {
		this.nextPage = nextPage;
	}
	@Override
	public boolean isClick() {
		return click;
	}
	@Override
	public void setClick(boolean click) {
		this.click = click;
	}
	public int getDataColor(){
		return dataColor;
	}
	public void setDataColor(int dataColor){
		// The colour int is stored as given, and it is Color.WHITE until this is called.
		this.dataColor = dataColor;
	}
	public int getAddressFont() {
		return addressFont;
	}
	public void setAddressFont(int addressFont) {
		this.addressFont = addressFont;
	}
	public int getNameFont() {
		return nameFont;
	}
	public void setNameFont(int nameFont) {
		this.nameFont = nameFont;
	}
	public int getTelFont() {
		return telFont;
	}
	public void setTelFont(int telFont) {
		this.telFont = telFont;
	}
	public int getCaptionFont() {
		return captionFont;
	}
	public void setCaptionFont(int captionFont) {
		this.captionFont = captionFont;
	}
	public int getDataFont() {
		return dataFont;
	}
	public void setDataFont(int dataFont) {
		this.dataFont = dataFont;
	}
	
}
