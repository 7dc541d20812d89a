-- The module's tables: dw_token_store, and the host tables that the module's own SQL reads.
CREATE TABLE IF NOT EXISTS dw_token_store (
  user_id BIGINT NOT NULL,
  oauth_token VARCHAR(64) NOT NULL,
  create_time BIGINT NOT NULL,
  effective_time BIGINT NOT NULL
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_user (
  user_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  type_id INT NOT NULL DEFAULT 2,
  username VARCHAR(60) NOT NULL,
  password VARCHAR(64),
  paypassword VARCHAR(64),
  realname VARCHAR(60),
  phone VARCHAR(30),
  area VARCHAR(60),
  islock INT NOT NULL DEFAULT 0,
  status INT NOT NULL DEFAULT 1,
  scene_status INT NOT NULL DEFAULT 0,
  email_status VARCHAR(4),
  real_status VARCHAR(4),
  phone_status VARCHAR(4)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_user_cache (
  user_id BIGINT PRIMARY KEY,
  vip_status INT NOT NULL DEFAULT 0,
  credit_jifen INT NOT NULL DEFAULT 0,
  credit_pic VARCHAR(100),
  lottery_times INT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_account (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT NOT NULL,
  total DECIMAL(14,2) NOT NULL DEFAULT 0,
  use_money DECIMAL(14,2) NOT NULL DEFAULT 0,
  no_use_money DECIMAL(14,2) NOT NULL DEFAULT 0,
  collection DECIMAL(14,2) NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_borrow (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT NOT NULL,
  name VARCHAR(255),
  status INT NOT NULL DEFAULT 0,
  type VARCHAR(20),
  account VARCHAR(20),
  account_yes VARCHAR(20) DEFAULT '0',
  apr DECIMAL(8,2) NOT NULL DEFAULT 0,
  award INT NOT NULL DEFAULT 0,
  part_account DECIMAL(14,2) NOT NULL DEFAULT 0,
  funds DECIMAL(14,2) NOT NULL DEFAULT 0,
  content TEXT,
  flow_count INT NOT NULL DEFAULT 0,
  flow_money INT NOT NULL DEFAULT 0,
  is_fast INT NOT NULL DEFAULT 0,
  is_flow INT NOT NULL DEFAULT 0,
  is_jin INT NOT NULL DEFAULT 0,
  is_mb INT NOT NULL DEFAULT 0,
  is_xin INT NOT NULL DEFAULT 0,
  isday INT NOT NULL DEFAULT 0,
  lowest_account VARCHAR(20),
  most_account VARCHAR(20),
  pwd VARCHAR(64),
  style VARCHAR(10),
  tender_times VARCHAR(20) DEFAULT '0',
  time_limit VARCHAR(10),
  time_limit_day INT NOT NULL DEFAULT 0,
  `use` VARCHAR(20),
  valid_time VARCHAR(20),
  verify_time VARCHAR(20),
  verify_remark VARCHAR(255),
  addtime VARCHAR(20),
  addip VARCHAR(50),
  repayment_account VARCHAR(20),
  borrow_time VARCHAR(20),
  open_tender INT NOT NULL DEFAULT 0,
  vouch_user VARCHAR(255),
  vouch_award VARCHAR(20),
  vouch_account VARCHAR(20)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_borrow_repayment (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  borrow_id BIGINT NOT NULL,
  status INT NOT NULL DEFAULT 0,
  `order` INT NOT NULL DEFAULT 0,
  repayment_time VARCHAR(20),
  repayment_yestime VARCHAR(20),
  repayment_account VARCHAR(20),
  interest VARCHAR(20),
  forfeit VARCHAR(20),
  late_interest VARCHAR(20),
  late_days INT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_article (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  site_id BIGINT NOT NULL,
  name VARCHAR(255),
  content TEXT,
  publish VARCHAR(20),
  addtime VARCHAR(20)
) DEFAULT CHARSET=utf8mb4;
