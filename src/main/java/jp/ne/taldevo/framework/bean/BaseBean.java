/*
 * Empty public class that declares no fields or methods of its own.
 */
package jp.ne.taldevo.framework.bean;

public class BaseBean {

}
