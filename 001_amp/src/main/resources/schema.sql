create table if not exists private_message (
  mes_id varchar(64) primary key,
  user_id varchar(64),
  mes_title varchar(255),
  mes_content text,
  mes_type_id varchar(64),
  mes_type varchar(64),
  mes_link varchar(512),
  mes_param varchar(512),
  mes_owner varchar(64),
  mes_ower_id varchar(64),
  mes_serner varchar(64),
  mes_send_time datetime,
  read_is char(1),
  read_time datetime
);
