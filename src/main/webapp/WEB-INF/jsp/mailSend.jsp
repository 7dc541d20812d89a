<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<meta name="viewport" content="width=device-width, initial-scale=1">
<title>短信获取下载地址</title>
</head>
<body>
<h3>输入手机号码，获取应用下载地址短信</h3>
<form id="mailSendForm" method="post" action="${sendurl}">
	<input type="tel" name="zdbaoMobile" maxlength="11" placeholder="手机号码">
	<input type="submit" value="发送">
</form>
</body>
</html>
