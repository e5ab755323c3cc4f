/*
 * Exposes private-message endpoints over HTTP. Each handler parses the raw JSON request body with
 * fastjson and passes the result straight to the message service, returning whatever the service
 * returns as the JSON response. Listing and inserting use POST, and marking as read uses PUT. The
 * current user comes from the session inside the service, not from these requests.
 */
package cn.com.evmeren.amp.controller;

import cn.com.evmeren.amp.service.PrivateMessageService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 个人消息接口
 *
 */
@RestController
@RequestMapping("/privateMessage")
@Api(tags="PrivateMessageRest",description="私人消息")
public class PrivateMessageRest {

    private static final Logger log = LoggerFactory.getLogger(PrivateMessageRest.class);

    @Autowired
    private PrivateMessageService privateMessageService;

    /**
     * 消息列表
     */
    @PostMapping(value = "/messages", produces = "application/json;charset=UTF-8")
    @ApiOperation(value = "获取当前用户消息列表",notes = "{\"currentPage\":1,\"pageSize\":10,\"readIs\":\"T\",\"mesTitle\":\"title\",\"mesContent\":\"details\",\"mesSerner\":\"admin\",\"startTime\":\"2019-04-18 07:20:01\",\"endTime\":\"2019-05-18 07:20:01\"} 除分页参数外都可不填表示查询所有")
    public Object messageList(@RequestBody String data) {
        log.debug("enter_method: messageList");
        JSONObject object = JSONObject.parseObject(data);
        return privateMessageService.getMessageList(object);
    }

	/**
     * 新增消息
     */
    @PostMapping(value = "/message", produces = "application/json;charset=UTF-8")
    @ApiOperation(value = "新增消息",notes = "{\"mesTitle\":\"title\",\"mesContent\":\"message details\",\"mesTypeId\":\"1\",\"mesType\":\"NOTICE\",\"mesLink\":\"https://www.baidu.com/\",\"mesParam\":\"params\",\"mesOwner\":\"test\",\"mesOwerId\":\"2\"}")
    public Object insertMessage(@RequestBody String data) {
        log.debug("enter_method: insertMessage");
        // The body must be a JSON array, so several messages can be created in one call; each
        // element carries the fields of one message.
        JSONArray list = JSONArray.parseArray(data);
        return privateMessageService.insertMessage(list);
    }

    /**
     * 变更已读
     */
    @PutMapping(value = "/message", produces = "application/json;charset=UTF-8")
    @ApiOperation(value = "更新消息（变更已读）",notes = "{list:[\"1\",\"2\"]}")
    public Object updateMessage(@RequestBody JSONObject data) {
        log.debug("enter_method: updateMessage");
        // Only the ids under the list key are passed on; any other keys in the body are ignored.
        JSONArray list = data.getJSONArray("list");
        return privateMessageService.updateMessage(list);
    }
}
