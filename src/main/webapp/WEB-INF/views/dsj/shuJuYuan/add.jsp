<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<form id="form">
<p>数据源名称 <input name="name"></p>
<p>数据源类型 <input name="type"></p>
<p>驱动类 <input name="driver" size="40"></p>
<p>链接串 <input name="urlstr" size="60"></p>
<p>数据库用户名 <input name="username"></p>
<p>数据库密码 <input name="userpassword" type="password" data-json="-"></p>
<button>保存</button>
</form>
<script>formScreen();</script>
