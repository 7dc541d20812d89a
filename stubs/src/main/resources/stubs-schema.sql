-- Stand-in for the host lending platform's tables (not served by any registry): the dw_* tables
-- and columns that the stand-in's services read and write, and the linkage rows the module names.
CREATE TABLE IF NOT EXISTS dw_linkage (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  nid VARCHAR(50) NOT NULL,
  name VARCHAR(100),
  value VARCHAR(50),
  status INT NOT NULL DEFAULT 1
) DEFAULT CHARSET=utf8mb4;

INSERT IGNORE INTO dw_linkage (id, nid, name, value) VALUES
  (280, 'borrow_valid_time', '1天', '1'), (281, 'borrow_valid_time', '2天', '2'),
  (282, 'borrow_valid_time', '3天', '3'), (283, 'borrow_valid_time', '4天', '4'),
  (284, 'borrow_valid_time', '5天', '5'), (285, 'borrow_valid_time', '6天', '6'),
  (286, 'borrow_valid_time', '7天', '7'),
  (244, 'borrow_use', '短期周转', '244');

CREATE TABLE IF NOT EXISTS dw_user_amount (
  user_id BIGINT PRIMARY KEY,
  credit DECIMAL(14,2) NOT NULL DEFAULT 0,
  credit_use DECIMAL(14,2) NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_account_bank (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT NOT NULL,
  account VARCHAR(40) NOT NULL,
  bank VARCHAR(20),
  branch VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_account_log (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT NOT NULL,
  type VARCHAR(50),
  money DECIMAL(14,2) NOT NULL DEFAULT 0,
  total DECIMAL(14,2) NOT NULL DEFAULT 0,
  use_money DECIMAL(14,2) NOT NULL DEFAULT 0,
  no_use_money DECIMAL(14,2) NOT NULL DEFAULT 0,
  collection DECIMAL(14,2) NOT NULL DEFAULT 0,
  to_user BIGINT NOT NULL DEFAULT 0,
  remark VARCHAR(255),
  addtime VARCHAR(20),
  addip VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_account_cash (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT NOT NULL,
  status INT NOT NULL DEFAULT 0,
  account VARCHAR(40),
  bank VARCHAR(20),
  branch VARCHAR(100),
  total VARCHAR(20),
  credited VARCHAR(20),
  fee VARCHAR(20),
  hongbao DECIMAL(14,2) NOT NULL DEFAULT 0,
  verify_userid BIGINT NOT NULL DEFAULT 0,
  verify_time VARCHAR(20),
  verify_remark VARCHAR(255),
  addtime VARCHAR(20),
  addip VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_payment (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_account_recharge (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  trade_no VARCHAR(50),
  user_id BIGINT NOT NULL,
  status INT NOT NULL DEFAULT 0,
  money DECIMAL(14,2) NOT NULL DEFAULT 0,
  total DECIMAL(14,2) NOT NULL DEFAULT 0,
  payment VARCHAR(20),
  returntext VARCHAR(255),
  type VARCHAR(10),
  remark VARCHAR(255),
  fee VARCHAR(20),
  verify_userid BIGINT NOT NULL DEFAULT 0,
  verify_time VARCHAR(20),
  verify_remark VARCHAR(255),
  addtime VARCHAR(20),
  addip VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_borrow_tender (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  borrow_id BIGINT NOT NULL,
  user_id BIGINT NOT NULL,
  money VARCHAR(20),
  account VARCHAR(20),
  auto_repurchase INT NOT NULL DEFAULT 0,
  is_auto_tender INT NOT NULL DEFAULT 0,
  addtime VARCHAR(20),
  addip VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_borrow_collection (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  tender_id BIGINT NOT NULL,
  status INT NOT NULL DEFAULT 0,
  `order` INT NOT NULL DEFAULT 0,
  repay_time VARCHAR(20),
  repay_yestime VARCHAR(20),
  repay_account VARCHAR(20),
  capital VARCHAR(20),
  interest VARCHAR(20),
  late_interest VARCHAR(20),
  late_days INT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_borrow_auto (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT NOT NULL,
  status INT NOT NULL DEFAULT 0,
  tender_type INT NOT NULL DEFAULT 0,
  tender_account DECIMAL(14,2) NOT NULL DEFAULT 0,
  apr_status INT NOT NULL DEFAULT 0,
  apr_first DECIMAL(8,2) NOT NULL DEFAULT 0,
  apr_last DECIMAL(8,2) NOT NULL DEFAULT 0,
  timelimit_status INT NOT NULL DEFAULT 0,
  timelimit_month_first INT NOT NULL DEFAULT 0,
  timelimit_month_last INT NOT NULL DEFAULT 0,
  timelimit_day_first INT NOT NULL DEFAULT 0,
  timelimit_day_last INT NOT NULL DEFAULT 0,
  borrow_credit_status INT NOT NULL DEFAULT 0,
  borrow_credit_first INT NOT NULL DEFAULT 0,
  borrow_credit_last INT NOT NULL DEFAULT 0,
  award_status INT NOT NULL DEFAULT 0,
  award_first DECIMAL(14,2) NOT NULL DEFAULT 0,
  fast_status INT NOT NULL DEFAULT 0,
  xin_status INT NOT NULL DEFAULT 0,
  jin_status INT NOT NULL DEFAULT 0,
  addtime INT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS dw_protocol (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  tender_id BIGINT NOT NULL,
  type VARCHAR(50),
  remark VARCHAR(255),
  addtime VARCHAR(20),
  addip VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;
