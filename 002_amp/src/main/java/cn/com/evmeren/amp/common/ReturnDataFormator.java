/*
 * Builds the response maps returned to pages. Each is a fresh HashMap with the keys success, data,
 * message and code, and list results also get total. The code holds one of the constants below.
 * The failure builders that take a code swap a null or success code for AMP_CODE_FAILED, so a map
 * with success false never carries AMP_CODE_SUCCESSED.
 */
package cn.com.evmeren.amp.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 返回页面数据的类
 */
public class ReturnDataFormator {

	/** 成功返回码 **/
	public static final String AMP_CODE_SUCCESSED = "100000";
	/** 不成功返回码 **/
	public static final String AMP_CODE_FAILED = "200000";
	/** 过程中超时返回码 **/
	public static final String AMP_CODE_SESSION_TIME_OUT = "300000";
	/** 过程中异常返回码 **/
	public static final String AMP_CODE_EXCEPTION= "400000";
	/** 数据错误返回码 **/
	public static final String AMP_CODE_ERROR = "500000";
	
	
	/**
	 * 构建一个处理成功的页面数据
	 * 
	 * @param obj
	 *            要返回的页面数据 null 为 单个实体
	 * @param message 提示信息
	 * @return 返回的页面数据
	 */
	public static Map<String, Object> successed(Object obj, String message) {

		Map<String, Object> returnMap = new HashMap<String, Object>();

		returnMap.put("success", true);
		// obj is stored as given, null included, so callers always find the data key.
		returnMap.put("data", obj);
		returnMap.put("message", message);
		
		returnMap.put("code", AMP_CODE_SUCCESSED);
		
		return returnMap;
	}

	/**
	 * 构建一个处理不成功的页面数据
	 * 
	 * @param mes
	 *            出错信息
	 * @return 返回的页面数据
	 */
	public static Map<String, Object> failed(String mes) {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		
		returnMap.put("success", false);		
		// data is put as null explicitly so a failure has the same keys as a success.
		returnMap.put("data", null);
		returnMap.put("message", mes);
		
		returnMap.put("code", AMP_CODE_FAILED);
		
		return returnMap;
	}
	
	/**
	 * 构建一个处理不成功的页面数据
	 * 
	 * @param mes
	 *            出错信息
	 * @param code
	 *            出错编码
	 * @return 返回的页面数据
	 */
	public static Map<String, Object> failed(String mes, String code) {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		
		returnMap.put("success", false);		
		returnMap.put("data", null);
		returnMap.put("message", mes);
		// Only null and the success code are replaced here; a blank code such as " " is kept as it
		// is, while gridDataFailed replaces it.
		if (code == null || AMP_CODE_SUCCESSED.equals(code)) {
			code = AMP_CODE_FAILED;
		}
		returnMap.put("code", code);
		
		return returnMap;
	}

	/**
	 * 构建一个处理成功的列表数据
	 * 
	 * @param items
	 *            要返回的页面数据 null 为 单个实体
	 * @return 返回的页面数据
	 */
	public static Map<String, Object> gridDataSuccessed(List items, int totalNums) {
		

		Map<String, Object> returnMap = new HashMap<String, Object>();

		returnMap.put("success", true);
		returnMap.put("message", null);

		if(items != null) {
			returnMap.put("data", items);
			// total is the caller's count, not items.size(): a page of 10 rows out of 237 passes
			// totalNums 237.
			returnMap.put("total", totalNums);
		} else {
			// With null items, total is 0 whatever totalNums is, so totalNums 5 still yields 0.
			returnMap.put("data", null);
			returnMap.put("total", 0);
		}
		
		returnMap.put("code", AMP_CODE_SUCCESSED);
		
		return returnMap;		
	}
	
	/**
	 * 构建一个处理不成功的列表数据
	 * 
	 * @param message 错误消息
	 * @return 返回的页面数据
	 */
	public static Map<String, Object> gridDataFailed(String message, String code) {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		
		returnMap.put("success", false);		
		returnMap.put("message", message);
		
		//当没有传入对应的code或者传入的code表示成功时的默认都是失败的状态码
		returnMap.put("data", null);
		returnMap.put("total", 0);
		// trim makes a whitespace-only code count as missing, so " " also becomes 200000.
		if (code == null || "".equals(code.trim()) ||
				AMP_CODE_SUCCESSED.equals(code)) {
			code = AMP_CODE_FAILED;
		}
		returnMap.put("code", code);
		
		return returnMap;
	}
	
	
	
}
