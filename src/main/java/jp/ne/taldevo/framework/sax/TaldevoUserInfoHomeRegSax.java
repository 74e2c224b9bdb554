package jp.ne.taldevo.framework.sax;

/**
 * Adds nothing; responses are parsed exactly as by TaldevoMySpotRegisterSax.
 */
public class TaldevoUserInfoHomeRegSax extends TaldevoMySpotRegisterSax {

}
