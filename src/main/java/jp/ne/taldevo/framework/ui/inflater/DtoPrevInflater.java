package jp.ne.taldevo.framework.ui.inflater;

/**
 * 前画面戻りのみの制御を行う。
 * */
public class DtoPrevInflater extends DtoMotherInflater{
}
