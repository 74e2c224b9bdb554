package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * EVリモート状態情報
 */
public class TaldevoEVStatusInfoData implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** コマンド */
	private String command;
	/** リモート状態 */
	private String remote_Status;
	/** 受付日時 */
	private String remote_date;

	/**
	 * @return コマンド
	 */
	public String getCommand() {
		return command;
	}

	/**
	 * @param command コマンド
	 */
	public void setCommand(String command) {
		this.command = command;
	}

	/**
	 * @return リモート状態
	 */
	public String getRemote_Status() {
		return remote_Status;
	}

	/**
	 * @param remote_Status リモート状態
	 */
	public void setRemote_Status(String remote_Status) {
		this.remote_Status = remote_Status;
	}

	/**
	 * @return 受付日時
	 */
	public String getRemote_date() {
		return remote_date;
	}

	/**
	 * @param remote_date 受付日時
	 */
	public void setRemote_date(String remote_date) {
		this.remote_date = remote_date;
	}

}
