/*
 * Holds one remote list: its id, send start and end dates, priority and validity flags, system id,
 * departure date, and the commands it carries with their count. Flags and ids are strings. The
 * public constants give named string values for system ids, priority, list type and validity, but
 * the setters do not limit the fields to those values.
 */
package jp.ne.taldevo.framework.bean;

import java.util.List;

public class RemoteListInfo {

  /** システム識別IDRoadHints*/
  public static final String SYSTEM_ID_ROADHINTS			= "201";

  /** システム識別ID202 Android*/
  public static final String SYSTEM_ID_ANDROID				= "202";
  
  /** 優先フラグ 通常 */
  public static final String PRIORITY_NORMAL            = "0";
  
  /** 優先フラグ 緊急 */
  public static final String PRIORITY_EMERGENCY         = "1";

  /** 取得リスト種別　サーバ取得 */
  public static final String TYPE_SERVER                = "1";
  
  /** 有効フラグ　有効 */
  public static final String VALIDITY_VALID             = "1";

  /** 有効フラグ　無効  */
  public static final String VALIDITY_INVALID           = "0";

  /**
   * リモートリストID
   */
  private String remoteLstId;
  
  /**
   * 配信開始日時
   */
  private String sendStartDate;

  /**
   * 配信終了日時
   */
  private String sendEndDate;

  /**
   * 優先フラグ
   */
  private String priority;
  
  /**
   * 有効フラグ
   */
  private String validity;

  /**
   * システムID
   */
  private String systemId;

  /**
   * 出発日時
   */
  private String depatureDate;
  
  /**
   * 処理コマンド数
   */
  private int commandNum;
  
  /**
   * 処理コマンド
   */
  private List<RemoteCommandInfo> commandInf;
  
  /**
   * The accessor pair is named ListId, but it reads and writes the field remoteLstId.
   */
  public String getRemoteListId() {
    return remoteLstId;
  }

  public void setRemoteListId(String remoteLstId) {
    this.remoteLstId = remoteLstId;
  }

  public String getSendStartDate() {
    return sendStartDate;
  }

  public void setSendStartDate(String sendStartDate) {
    this.sendStartDate = sendStartDate;
  }

  public String getSendEndDate() {
    return sendEndDate;
  }

  public void setSendEndDate(String sendEndDate) {
    this.sendEndDate = sendEndDate;
  }

  public String getPriority() {
    return priority;
  }

  /**
   * Accepts any string; PRIORITY_NORMAL and PRIORITY_EMERGENCY are the named values, but nothing
   * here checks against them.
   */
  public void setPriority(String priority) {
    this.priority = priority;
  }

  public String getValidity() {
    return validity;
  }

  /**
   * Accepts any string; VALIDITY_VALID and VALIDITY_INVALID are the named values, and no check
   * holds the field to them.
   */
  public void setValidity(String validity) {
    this.validity = validity;
  }

  public String getSystemId() {
    return systemId;
  }

  public void setSystemId(String systemId) {
    this.systemId = systemId;
  }

  public String getDepatureDate() {
    return depatureDate;
  }

  public void setDepatureDate(String depatureDate) {
    this.depatureDate = depatureDate;
  }

  public int getCommandNum() {
    return commandNum;
  }

  /**
   * commandNum is set on its own, so it is not updated when the command list changes.
   */
  public void setCommandNum(int commandNum) {
    this.commandNum = commandNum;
  }

  /**
   * Returns the stored command list itself, or null if it was never set.
   */
  public List<RemoteCommandInfo> getCommandInf() {
    return commandInf;
  }

  public void setCommandInf(List<RemoteCommandInfo> commandInf) {
    this.commandInf = commandInf;
  }

}
