package cn.com.evmeren.amp.dao;

import cn.com.evmeren.amp.entity.PrivateMessage;

import java.util.List;

public interface PrivateMessageMapper {
    int deleteByPrimaryKey(String mes_Id);

    int insert(PrivateMessage record);

    int insertSelective(PrivateMessage record);

    PrivateMessage selectByPrimaryKey(String mes_Id);

    int updateByPrimaryKeySelective(PrivateMessage record);

    int updateByPrimaryKey(PrivateMessage record);

    List<PrivateMessage> selectAllByUser(PrivateMessage record);
}
