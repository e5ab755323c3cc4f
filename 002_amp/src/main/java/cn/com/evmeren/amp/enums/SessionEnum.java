/*
 * Two constant string keys, one for a user id and one for a user name.
 */
package cn.com.evmeren.amp.enums;

public class SessionEnum {
	public static final String USER_ID = "user_id";
	public static final String USER_NAME = "user_name";

}
