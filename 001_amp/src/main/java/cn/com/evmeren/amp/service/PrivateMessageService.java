/*
 * Service contract behind the private-message endpoints, taking parsed fastjson input and
 * returning results as plain Objects.
 */
package cn.com.evmeren.amp.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public interface PrivateMessageService {
    Object insertMessage(JSONArray list);

    Object updateMessage(JSONArray list);

    Object getMessageList(JSONObject object);
}
