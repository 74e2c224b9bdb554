/*
 * Holds one eco-driving score entry: a nickname, car colour, score and stage, rank and ordering
 * numbers, plus an optional list of entries of the same type for per-stage data, with toString
 * printing all of it.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TaldevoEcoDrivingScoreData implements Serializable {
	private static final long serialVersionUID = 1L;

	private String nickname;
	private String carColor;
	private float ecoScore;
	/**
	 * Declared as Number, so any numeric wrapper such as Integer or Double can be stored; callers
	 * convert as they read.
	 */
	private Number stage;
	private Number stageRank;
	private Number num;
	private Number order;

	/**
	 * Holds entries of this same class, so data can nest one level per stage; it stays null until
	 * set.
	 */
	private ArrayList<TaldevoEcoDrivingScoreData> stageDatas;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {

		this.nickname = nickname;
	}

	public String getCarColor() {
		return carColor;
	}

	public void setCarColor(String carColor) {

		this.carColor = carColor;
	}

	public float getEcoScore() {
		return ecoScore;
	}

	public void setEcoScore(float ecoScore) {

		this.ecoScore = ecoScore;
	}

	public Number getStage() {
		return stage;
	}

	public void setStage(Number stage) {

		this.stage = stage;
	}

	public Number getStageRank() {
		return stageRank;
	}

	public void setStageRank(Number stageRank) {

		this.stageRank = stageRank;
	}

	public Number getNum() {
		return num;
	}

	public void setNum(Number num) {

		this.num = num;
	}

	public Number getOrder() {
		return order;
	}

	public void setOrder(Number order) {

		this.order = order;
	}

	public ArrayList<TaldevoEcoDrivingScoreData> getStageDatas() {
		return stageDatas;
	}

	public void setStageDatas(ArrayList<TaldevoEcoDrivingScoreData> stageDatas) {
		this.stageDatas = stageDatas;
	}

	@Override
	public String toString() {
		// Prints stageDatas through the list's toString, which prints each nested entry in turn,
		// or "null" when no list was set.
		return "TaldevoEcoDrivingScoreData [nickname=" + nickname
				+ ", carColor=" + carColor + ", ecoScore=" + ecoScore
				+ ", stage=" + stage + ", stageRank=" + stageRank + ", num="
				+ num + ", order=" + order
				+ ", stageDatas=" + stageDatas + "]";
	}
}
