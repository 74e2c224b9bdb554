package jp.ne.taldevo.framework.ui.inflater;

/**
 * Base of every list-row DTO. It holds the cell id by which a screen tells the tapped row apart.
 */
public abstract class DtoMotherInflater {

	private int cellId = 0;

	public int getCellId(){
		return cellId;
	}

	public void setCellId(int cellId){
		this.cellId = cellId;
	}
}
