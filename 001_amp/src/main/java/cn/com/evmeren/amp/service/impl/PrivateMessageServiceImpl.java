/*
 * Implements the private-message operations against the mapper, taking the current user's id and
 * name from the injected HTTP session. Listing builds a filter record and runs it under PageHelper
 * paging. Inserting and marking as read build one record per input element and write each one
 * separately. Any exception is logged and rethrown as a FlexscapeException that carries only the
 * original message.
 */
package cn.com.evmeren.amp.service.impl;

import cn.com.evmeren.amp.common.FlexscapeException;
import cn.com.evmeren.amp.dao.PrivateMessageMapper;
import cn.com.evmeren.amp.entity.PrivateMessage;
import cn.com.evmeren.amp.enums.SessionEnum;
import cn.com.evmeren.amp.service.PrivateMessageService;
import cn.com.evmeren.amp.utils.RandomUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PrivateMessageServiceImpl implements PrivateMessageService {
    private static final Logger log = LoggerFactory.getLogger(PrivateMessageServiceImpl.class);

	@Autowired
    private PrivateMessageMapper privateMessageMapper;

	@Autowired
    private HttpSession session;

    @Autowired
    private RandomUtil randomUtil;

	@Override
	public Object getMessageList(JSONObject object) {
		try {
            String mesOwerId=(String) session.getAttribute(SessionEnum.USER_ID);
			// PageHelper paging applies to the next query on this thread, which is selectAllByUser
			// below; a missing currentPage or pageSize fails on unboxing and surfaces as a
			// FlexscapeException.
			PageHelper.startPage(object.getInteger("currentPage"), object.getInteger("pageSize"));
			PrivateMessage record=new PrivateMessage();
			record.setMesOwerId(mesOwerId);
			record.setReadIs(object.getString("readIs"));
			record.setMesTitle(object.getString("mesTitle"));
			record.setMesContent(object.getString("mesContent"));
			record.setMesSerner(object.getString("mesSerner"));
			// The time range travels in the filter record's send-time field (startTime) and
			// read-time field (endTime).
			record.setMesSendTime(object.getString("startTime"));
			record.setReadTime(object.getString("endTime"));
            List<PrivateMessage> result=privateMessageMapper.selectAllByUser(record);
            // PageInfo wraps the rows together with the total count and page numbers.
            return new PageInfo<>(result);
		} catch (Exception e) {
			log.error("List user message error:"+e.getMessage());
            throw new FlexscapeException(e.getMessage());
		}
	}

	@Override
	public Object insertMessage(JSONArray list) {
		try {
			for(Object o:list) {
				// Each array element is converted to a JSONObject; an element that is not a JSON
				// object fails the cast and stops the remaining inserts.
				JSONObject object=(JSONObject) JSON.toJSON(o);
                PrivateMessage record=new PrivateMessage();
                // The id comes from randomUtil.random(), while userId and the sender name come
                // from the session, not the request body.
                record.setMesId(randomUtil.random());
                record.setUserId((String) session.getAttribute(SessionEnum.USER_ID));
                record.setMesTitle(object.getString("mesTitle"));
                record.setMesContent(object.getString("mesContent"));
                record.setMesTypeId(object.getString("mesTypeId"));
                record.setMesType(object.getString("mesType"));
                record.setMesLink(object.getString("mesLink"));
                record.setMesParam(object.getString("mesParam"));
                record.setMesOwner(object.getString("mesOwner"));
                record.setMesOwerId(object.getString("mesOwerId"));
                record.setMesSerner((String) session.getAttribute(SessionEnum.USER_NAME));
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                record.setMesSendTime(sdf.format(new Date()));
                // New messages start unread; F here and T in updateMessage are the two read flags.
                record.setReadIs("F");
                privateMessageMapper.insertSelective(record);
            }
			return list.size();
		} catch (Exception e) {
			log.error("Insert new message error:"+e.getMessage());
            throw new FlexscapeException(e.getMessage());
		}
	}

	@Override
	public Object updateMessage(JSONArray list) {
		try {
			List<String> messageIds=new ArrayList<String>();
            if (messageIds != null) {
                for (int i=0;i<list.size();i++){
                    messageIds.add(list.getString(i));
                }
            }
            for(String mesId:messageIds) {
                PrivateMessage record=new PrivateMessage();
                record.setMesId(mesId);
                // The session user's id goes into the update record alongside the message id, the
                // read flag and the current time.
                record.setMesOwerId((String) session.getAttribute(SessionEnum.USER_ID));
                record.setReadIs("T");
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                record.setReadTime(sdf.format(new Date()));
                privateMessageMapper.updateByPrimaryKeySelective(record);
			}

            // Returns the number of ids sent, not the row counts the mapper reported.
            return list.size();
		} catch (Exception e) {
			log.error("Update message error:"+e.getMessage());
            throw new FlexscapeException(e.getMessage());
		}
	}

}
