/*
 * MyBatis operations on private message rows keyed by a string id; the service calls only
 * insertSelective, updateByPrimaryKeySelective and the filtered per-user selectAllByUser.
 */
package cn.com.evmeren.amp.dao;

import cn.com.evmeren.amp.entity.PrivateMessage;

import java.util.List;

public interface PrivateMessageMapper {
    int deleteByPrimaryKey(String mesId);

    int insert(PrivateMessage record);

    int insertSelective(PrivateMessage record);

    PrivateMessage selectByPrimaryKey(String mesId);

    int updateByPrimaryKeySelective(PrivateMessage record);

    int updateByPrimaryKey(PrivateMessage record);

    List<PrivateMessage> selectAllByUser(PrivateMessage record);
}
