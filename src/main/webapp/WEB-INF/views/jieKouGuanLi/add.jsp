<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<form id="form">
<p>接口名称 <input name="jieKMCh"></p>
<p>接口描述 <input name="jieKMSh" size="60"></p>
<p>协议 <select name="xieY"><option>http</option><option>https</option></select></p>
<p>请求方式 <select name="qingQFSh"><option>GET</option><option>POST</option><option>PUT</option><option>DELETE</option></select></p>
<p>接口地址 <input name="jieKDZh" size="60"></p>
<p>请求头参数(JSON) <textarea name="qingQTCSh" rows="2" cols="80"></textarea></p>
<p>接口地址参数(JSON) <textarea name="jieKDZhCSh" rows="2" cols="80"></textarea></p>
<p>接口参数(JSON) <textarea name="jieKCSh" rows="2" cols="80"></textarea></p>
<p>可变参数(JSON) <textarea name="keBCSh" rows="2" cols="80"></textarea></p>
<p>是否缓存 <select name="shiFHC"><option value="1">否</option><option value="0">是</option></select></p>
<p>接口类型 <select name="jieKLX"><option value="1">正式接口</option><option value="0">测试接口</option></select></p>
<p>备注 <input name="beiZh" size="60"></p>
<p>接口平台 <select name="jieKPT.id"><option value=""></option><c:forEach items="${jieKPTList}" var="o"><option value="${o.id}"><c:out value="${o.pingTMCh}"/></option></c:forEach></select></p>
<button>保存</button>
</form>
<script>formScreen();</script>
