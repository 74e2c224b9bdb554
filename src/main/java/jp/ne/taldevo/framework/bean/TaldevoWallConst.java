/*
 * Defines string-valued codes for the wall feature as three enums: category ids, service ids and
 * view ids. Each constant stores the string passed to its private constructor and returns it from
 * getValue. The code a constant carries is that string and does not depend on its ordinal.
 */
package jp.ne.taldevo.framework.bean;

public class TaldevoWallConst {
	/**************************************************************************
	 * 
	 * インターナビWall定数
	 * 
	 **************************************************************************/

	// -----------------------------------------
	//
	// カテゴリーID
	//
	// -----------------------------------------
	public enum CategoryId {
		
		Honda("1"), Linc("2"), Dealer("3"), Schedule("4"), DriveLive("5"), Warning("6");
		
		private CategoryId(String id) {
			this.value = id;
		}

		public String getValue() {
			return this.value;
		}

		private String value;
	}

	// -----------------------------------------
	//
	// サービスID
	//
	// -----------------------------------------
	public enum ServiceId {
		
		/**
		 * Service codes run "1" to "15" in declaration order, with Error carrying "99" at the end.
		 */
		PartMaintenance("1"),
		RemindMyCar("2"),
		Nenpi("3"),
		Mail("4"),
		Earthquake("5"),
		SafetyHistory("6"),
		EvMessage("7"),
				
		OneToOneMessage("8"),
		DriveLive("9"),
		Disaster("10"),
		
		VehiclesWarning("11"),
		
		RemindMap("12"),
		RemindQQ("13"),
		RemindTrial("14"),
		RemindOther("15"),
		
		// エラーデータ用
		Error("99");

		private ServiceId(String id) {
			this.value = id;
		}
		
		public String getValue() {
			return this.value;
		}
		
		private String value;
	}
	
	// -----------------------------------------
	//
	// インターナビWallでのビューID
	//
	// -----------------------------------------
	public enum TaldevoWallViewId {
		
		/**
		 * View codes do not follow declaration order: Wall carries "12", EV "2" and Navi "3".
		 */
		Wall("12"), EV("2"), Navi("3");
		
		private TaldevoWallViewId(String id) {
			this.value = id;
		}
		
		public String getValue() {
			return this.value;
		}
		
		private String value;
	}
	
}
