/*
 * Holds one remote command: its id, command text, URL, operation, route and result as strings,
 * plus a point count and the list of points. Each accessor stores or returns its value as given.
 */
package jp.ne.taldevo.framework.bean;

import java.util.List;

public class RemoteCommandInfo {

	private String commandId;

	private String command;

	private String commandUrl;

	/**
	 * The point list is held by reference and is null until set.
	 */
	private List<RemotePointInfo> pointInf;

	/**
	 * コマンド結果
	 */
	private String cmdResult;
	
	private String commandOp;
	
	/**
	 * コマンドルート
	 */
	private String commandRoute;
	
	/**
	 * 地点数
	 */
	private int pointNum;
	
	public String getCommandId() {
		return commandId;
	}

	public void setCommandId(String commandId) {
		this.commandId = commandId;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getCommandUrl() {
		return commandUrl;
	}

	public void setCommandUrl(String commandUrl) {
		this.commandUrl = commandUrl;
	}

	public String getCommandRoute() {
		return commandRoute;
	}

	public void setCommandRoute(String commandRoute) {
		this.commandRoute = commandRoute;
	}

	public String getCommandOp() {
		return commandOp;
	}

	public void setCommandOp(String commandOp) {
		this.commandOp = commandOp;
	}

	public String getCmdResult() {
		return cmdResult;
	}

	public void setCmdResult(String cmdResult) {
		this.cmdResult = cmdResult;
	}

	public int getPointNum() {
		return pointNum;
	}

	/**
	 * pointNum is set independently of setPointInf, so nothing keeps it equal to the list's size.
	 */
	public void setPointNum(int pointNum) {
		this.pointNum = pointNum;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this command's points.
	 */
	public List<RemotePointInfo> getPointInf() {
		return pointInf;
	}

	public void setPointInf(List<RemotePointInfo> pointInf) {
		this.pointInf = pointInf;
	}

}
