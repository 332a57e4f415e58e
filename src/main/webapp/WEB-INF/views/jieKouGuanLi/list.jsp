<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<div hidden>${requestAttributeHtml}</div>
<form id="filter">
接口名称 <input name="jieKMCh">
接口平台 <select name="jieKPT.id"><option value=""></option><c:forEach items="${jieKPTList}" var="o"><option value="${o.id}"><c:out value="${o.pingTMCh}"/></option></c:forEach></select>
<button>查询</button>
</form>
<button onclick="removeChecked()">删除所选</button>
<table id="rows" border="1"></table>
<p id="pager"></p>
<script>listScreen([['接口名称', 'jieKMCh'], ['协议', 'xieY'], ['请求方式', 'qingQFSh'], ['接口地址', 'jieKDZh'], ['接口平台', 'jieKPT.pingTMCh']]);</script>
