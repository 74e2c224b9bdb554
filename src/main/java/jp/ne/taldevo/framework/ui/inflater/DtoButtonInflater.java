package jp.ne.taldevo.framework.ui.inflater;

/**
 * Button row: the tag, text, text colour and enabled state that ListAdapter puts on its button.
 */
public class DtoButtonInflater extends DtoMotherInflater{

	private String tag = null;

	private String text = null;

	private int textColor = 0;

	private boolean enable = true;

	public String getTag(){
		return tag;
	}

	public void setTag(String tag){
		this.tag = tag;
	}

	public String getText(){
		return text;
	}

	public void setText(String text){
		this.text = text;
	}

	public int getTextColor(){
		return textColor;
	}

	public void setTextColor(int textColor){
		this.textColor = textColor;
	}

	public boolean isEnable(){
		return enable;
	}

	public void setEnable(boolean enable){
		this.enable = enable;
	}
}
